package cn.zhui.client2910072.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The container that screens are shown in when they open inside another screen.
 */
public class LayoutRelative extends RelativeLayout {
    public LayoutRelative(Context context) {
        super(context);
    }

    public LayoutRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether swipes on this layer may open the side menu (area D: the album). */
    public boolean touchable;

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }
}
