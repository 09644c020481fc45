/*
 * An ImageView for grid cells that adds nothing to ImageView; one constructor serves layout
 * inflation and the other serves code.
 */
package cn.zhui.client2910072.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image cell of a grid.
 */
public class MyGridImageView extends ImageView {
    public MyGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridImageView(Context context, boolean cell) {
        super(context);
    }
}
