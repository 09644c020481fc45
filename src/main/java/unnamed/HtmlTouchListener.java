/*
 * Touch handler for the HTML page view. It hides the popup on touch when the settings allow it,
 * and it makes sure the touched view takes focus.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2910072.HtmlModeActivity;

final class HtmlTouchListener implements View.OnTouchListener {
    private HtmlModeState owner;

    HtmlTouchListener(HtmlModeState htmlState) {
        owner = htmlState;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {

        // When the setting is on, a touch on the shown popup hides it and shows both bars again.
        if (owner.host.activity.settings.hidePopupOnTouch && HtmlModeActivity.getPopupView(owner.host.activity).getVisibility() == View.VISIBLE) {
            HtmlModeActivity.getPopupView(owner.host.activity).setVisibility(View.GONE);
            HtmlModeActivity.getTopBar(owner.host.activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getBottomBar(owner.host.activity).setVisibility(View.VISIBLE);
        }

        switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
            // Requesting focus on press and release lets the touched view receive key input.
            if (!view.hasFocus()) {
                view.requestFocus();
            }
            break;
        }

        // Returning false leaves the event unconsumed, so the view still handles scrolling and
        // clicks itself.
        return false;
    }
}
