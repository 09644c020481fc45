/*
 * Lets the user drag a toolbar control of the content view up and down, with the back control
 * following it. A tap without a drag hides the back and menu controls and shows the toolbar,
 * unless the action's display mode is 1. The start Y, canscroll and change live on the shared
 * ContentShowView.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2910072.view.ContentShowView;

public final class ToolbarTouchListener implements View.OnTouchListener {
    private ContentShowView view;
    private ActionItem action;

    public ToolbarTouchListener(ContentShowView view, ActionItem action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Stores the start Y and clears the drag flag.
            case MotionEvent.ACTION_DOWN:
                view.webviewtool_y = (int) event.getRawY();

                view.canscroll = true;
                view.change = false;
                break;
            case MotionEvent.ACTION_UP:
                // Display mode 1 keeps the current controls even on a tap.
                if (!view.change && action.displayMode != 1) {
                    view.goback.setVisibility(View.GONE);
                    view.menu.setVisibility(View.GONE);
                    view.toolbar.setVisibility(View.VISIBLE);
                }
                view.canscroll = false;
                break;
            // Shifts the view by the finger's vertical movement since the last
            // event.
            case MotionEvent.ACTION_MOVE:
                int fly = (int) event.getRawY();
                int yOffset = fly - view.webviewtool_y;
                int mw = view.goback.getLeft();
                int tw = v.getLeft();

                int yUp = 0;
                int xLeft = 0 + tw;
                int yTop = 0 + v.getTop() + yOffset;
                int yDown = 0;
                int xRight = 0 + v.getRight();
                int mr = view.goback.getRight();
                int yBottom = 0 + v.getBottom() + yOffset;

                // Moves of 5 pixels or less are ignored, so a tap with slight jitter still counts
                // as a tap on release.
                if (view.canscroll && (Math.abs(yTop - v.getTop()) > 5 || Math.abs(yBottom - v.getBottom()) > 5)) {
                    // With yUp at 0, a top above the screen is clamped to 0 and the bottom to the
                    // control's height.
                    if (yTop < yUp) {
                        yBottom = yDown + v.getHeight();
                        yTop = yUp;
                    }
                    // Example: with screenHeight 1000 and a height of 60, a bottom of 1030 becomes
                    // 1000 and the top becomes 940.
                    if (yBottom > view.screenHeight) {
                        yBottom = view.screenHeight;
                        yTop = yBottom - v.getHeight();
                    }

                    v.layout(xLeft, yTop, xRight, yBottom);
                    // The back control keeps its own left and right but takes the same top and
                    // bottom as the dragged view.
                    view.goback.layout(mw, yTop, mr, yBottom);
                    // The stored Y moves forward, so each move is measured from the previous
                    // event.
                    view.webviewtool_y = (int) event.getRawY();
                    view.change = true;
                }
        }
        // Returning false lets the view's own touch handling run too.
        return false;
    }
}
