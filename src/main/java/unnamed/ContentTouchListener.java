/*
 * Lets the user drag a control of the content view up and down, with the view's menu following it,
 * and treats a tap without a drag as a back press. ACTION_DOWN records the finger's Y, and
 * ACTION_MOVE moves both views and sets change. ACTION_UP reads change to tell a tap from a drag.
 * All of this state lives on the shared ContentShowView.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2910072.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
    private ContentShowView view;

    public ContentTouchListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Remembers the finger's Y and clears the drag flag.
            case MotionEvent.ACTION_DOWN:
                view.webviewtool_y = (int) event.getRawY();
                view.canscroll = true;
                view.change = false;
                break;
            // A release with no drag counts as a tap and goes back, or finishes
            // the activity when one history entry or fewer remain.
            case MotionEvent.ACTION_UP:
                if (!view.change) {
                    if (view.historyback.size() > 1) {
                        view.back();
                    } else {
                        view.context.finish();
                    }
                }
                view.canscroll = false;
                break;
            // Shifts the control by how far the finger moved since the last
            // event.
            case MotionEvent.ACTION_MOVE:
                int xUp = 0;
                int yUp = 0;
                int xDown = 0;
                int yDown = 0;
                int fly = (int) event.getRawY();
                int yOffset = fly - view.webviewtool_y;
                int mw = view.menu.getLeft();
                int tw = v.getLeft();
                int xLeft = 0 + tw;
                int yTop = 0 + v.getTop() + yOffset;
                int xRight = 0 + v.getRight();
                int mr = view.menu.getRight();
                int yBottom = 0 + v.getBottom() + yOffset;
                // Moves of 5 pixels or less are ignored, so small jitter during a tap is not
                // counted as a drag. For example, a finger going from y 400 to 403 leaves change
                // false.
                if (view.canscroll && (Math.abs(yTop - v.getTop()) > 5 || Math.abs(yBottom - v.getBottom()) > 5)) {
                    // With yUp at 0, a top that would go above the screen becomes 0 and the bottom
                    // becomes the control's height.
                    if (yTop < yUp) {
                        yBottom = yDown + v.getHeight();
                        yTop = yUp;
                    }

                    // Example: with screenHeight 1000 and a height of 80, a bottom of 1020 becomes
                    // 1000 and the top becomes 920.
                    if (yBottom > view.screenHeight) {
                        yBottom = view.screenHeight;
                        yTop = yBottom - v.getHeight();
                    }

                    v.layout(xLeft, yTop, xRight, yBottom);
                    // The menu keeps its own left and right but takes the control's new top and
                    // bottom, so the two stay level.
                    view.menu.layout(mw, yTop, mr, yBottom);
                    // Saving the current Y makes the next move relative to this point rather than
                    // to the first touch.
                    view.webviewtool_y = (int) event.getRawY();
                    view.change = true;
                }
        }
        // Returning false lets the view's own touch handling run as well.
        return false;
    }

}
