/*
 * An ImageView for feed avatars whose two constructors only pass through to ImageView, so it draws
 * as a plain image.
 */
package cn.zhui.client2910072.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An avatar image in the feed rows.
 */
public class RoundImageView extends ImageView {
    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
