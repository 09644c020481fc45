/*
 * Touch handler that dismisses the activity's popup on any touch event and returns false, so the
 * view still receives the event for its own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2910072.BaseActivity;

public final class TouchActionListener implements View.OnTouchListener{
    private BaseActivity activity;

    public TouchActionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        activity.dismissPopup();
        return false;
    }
}
