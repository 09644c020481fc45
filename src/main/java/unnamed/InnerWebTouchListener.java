/*
 * Touch handler for the inner web view that swaps the toolbar for the menu and back controls and
 * decides whether the sliding menu may take a swipe. Unless the action's display mode is 1, every
 * touch hides the toolbar and shows the menu and back controls. The start X and current X are kept
 * on the shared view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2910072.view.InnerWebView;

public final class InnerWebTouchListener implements View.OnTouchListener {
    private InnerWebView view;
    private ActionItem action;

    public InnerWebTouchListener(InnerWebView view, ActionItem action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (action.displayMode != 1) {
            view.toolbar.setVisibility(View.GONE);
            view.menu.setVisibility(View.VISIBLE);
            view.goback.setVisibility(View.VISIBLE);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stores the starting X for the swipe direction.
                view.x1 = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // Gives the web view focus, for example so text fields can receive
                // input.
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                view.x2 = event.getX();
                // The sliding menu becomes touchable only when the page is scrolled fully left and
                // the finger moves right. For example, x1 100 and x2 150 at scrollX 0 enable it,
                // and any other case disables it.
                if (v.getScrollX() == 0 && view.x1 - view.x2 < 0) {
                    view.context.slidingMenu.setTouchable(true);
                } else {
                    view.context.slidingMenu.setTouchable(false);
                }
                break;
        }
        // Returning false lets the web view handle the same touch.
        return false;
    }

}
