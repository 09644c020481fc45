/*
 * Lets the user drag a control of the inner web view up and down, with the menu following it, and
 * treats a tap without a drag as a back press. ACTION_DOWN records the finger's Y, and ACTION_MOVE
 * moves both views and sets change. ACTION_UP reads change to decide whether to act. The Y,
 * canscroll, change and screen height are shared fields of the InnerWebView.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.InnerWebView;

public final class WebViewNavTouchListener implements View.OnTouchListener {
    private InnerWebView view;

    public WebViewNavTouchListener(InnerWebView view) {
        this.view = view;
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
            // A release without a drag behaves like the back button, finishing the
            // activity when there is no web history.
            case MotionEvent.ACTION_UP:
                if (!view.change) {
                    if (view.webView.canGoBack()) {
                        view.webView.goBack();
                        // After going back, the forward icon shows as enabled if the view's
                        // forward list has more than one entry or the web view can go forward.
                        if (view.historyforward.size() > 1 || view.webView.canGoForward()) {
                            view.forward.setImageResource(R.drawable.htmlshow_forward);
                        } else {
                            view.forward.setImageResource(R.drawable.htmlshow_noforward);
                        }
                    } else {
                        view.context.finish();
                    }

                }
                // canscroll is cleared on release, so no further moves are applied until the next
                // ACTION_DOWN.
                view.canscroll = false;
                break;

            // Moves the control by the finger's vertical offset.
            case MotionEvent.ACTION_MOVE:

                int fly = (int) event.getRawY();
                int yOffset = fly - view.webviewtool_y;
                int mw = view.menu.getLeft();
                int tw = v.getLeft();

                int xLeft = 0 + tw;
                int yTop = 0 + v.getTop() + yOffset;
                int xRight = 0 + v.getRight();
                int mr = view.menu.getRight();
                int yBottom = 0 + v.getBottom() + yOffset;
                // Moves of 5 pixels or less are ignored. For example, going from y 300 to 304
                // leaves change false, so a release still counts as a tap.
                if (view.canscroll && (Math.abs(yTop - v.getTop()) > 5 || Math.abs(yBottom - v.getBottom()) > 5)) {
                    // Example: a top of -30 with a height of 80 becomes top 0 and bottom 80.
                    if (yTop < 0) {
                        yBottom = 0 + v.getHeight();
                        yTop = 0;
                    }

                    // Example: with screenHeight 1000 and a height of 80, a bottom of 1010 becomes
                    // 1000 and the top becomes 920.
                    if (yBottom > view.screenHeight) {
                        yBottom = view.screenHeight;
                        yTop = yBottom - v.getHeight();
                    }
                    v.layout(xLeft, yTop, xRight, yBottom);
                    // The menu keeps its horizontal position but takes the control's new top and
                    // bottom, so the two move together.
                    view.menu.layout(mw, yTop, mr, yBottom);
                    // Saving the current Y makes the next offset relative to this event.
                    view.webviewtool_y = (int) event.getRawY();
                    view.change = true;
                }
        }
        // Returning false leaves the event unconsumed.
        return false;
    }

}
