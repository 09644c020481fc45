package unnamed;

import android.webkit.WebChromeClient;

import cn.zhui.client2910072.HtmlModeActivity;

/**
 * HTML mode's parts: it hands its activity to the page's chrome client and touch listeners.
 */
public final class HtmlModeState {
    final Host host;

    /**
     * Building the state attaches nothing; call attach once the views it reads exist.
     */
    public HtmlModeState(HtmlModeActivity activity) {
        host = new Host(activity);
    }

    /** Sets the page's chrome client and touch handling, the handle's drag and the exit button's. */
    public void attach() {
        // A fresh default WebChromeClient is handed to HtmlChromeClient along with this state.
        host.activity.webView.setWebChromeClient(new HtmlChromeClient(this, new WebChromeClient()));
        host.activity.webView.setOnTouchListener(new HtmlTouchListener(this));
        HtmlModeActivity.getFloatHandle(host.activity).setOnTouchListener(new HtmlDragTouchListener(this));
        HtmlModeActivity.getFloatButton(host.activity).setOnTouchListener(new HtmlExitTouchListener(this));
    }

    /** The activity the parts act on. */
    static final class Host {
        final HtmlModeActivity activity;

        Host(HtmlModeActivity activity) {
            this.activity = activity;
        }
    }
}
