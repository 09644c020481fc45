/*
 * TouchEventListener that dismisses the activity's popup on every event it receives; the event
 * itself is not read.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2910072.BaseActivity;

public final class TouchCallback implements TouchEventListener {
    private BaseActivity activity;

    public TouchCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTouchEvent(MotionEvent e) {
        activity.dismissPopup();
    }
}
