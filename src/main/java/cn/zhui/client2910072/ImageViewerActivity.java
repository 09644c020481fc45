/*
 * Builds the viewer screen in onCreate: a WebView whose chrome client, page client and touch
 * listener each get this activity, listeners on the controls, close and viewer buttons, and a
 * bottom GridView of two action items. The image load for the "SourceID" extra starts last, once
 * every view and listener is in place. The public controls and webView fields are how the listener
 * classes reach this screen.
 */
package cn.zhui.client2910072;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CloseViewerListener;
import unnamed.ImageListAdapter;
import unnamed.ImageLoadTask;
import unnamed.ViewerButtonListener;
import unnamed.ViewerChromeClient;
import unnamed.ViewerControls;
import unnamed.ViewerTouchFocusListener;
import unnamed.ViewerTouchListener;
import unnamed.ViewerWebClient;

/**
 * The full-screen viewer of one image ("SourceID"), with its load progress, a close button and a
 * bottom bar (Home, Reload) that a touch brings back.
 */
public class ImageViewerActivity extends Activity {
    public ViewerControls controls;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView or Android throws, so this line
        // cannot move below it.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.image_viewer);
        controls = new ViewerControls(findViewById(R.id.viewer_controls));
        webView = (WebView) findViewById(R.id.viewer_webview);
        webView.setWebChromeClient(new ViewerChromeClient(this));
        webView.setWebViewClient(new ViewerWebClient(this));
        webView.setOnTouchListener(new ViewerTouchFocusListener(this));
        findViewById(R.id.viewer_controls).setOnTouchListener(new ViewerTouchListener(this));
        findViewById(R.id.viewer_close).setOnClickListener(new CloseViewerListener(this));
        findViewById(R.id.viewer_button).setOnClickListener(new ViewerButtonListener(this));
        ArrayList items = new ArrayList();
        items.add(bottomItem(100));
        items.add(bottomItem(105));
        ((GridView) findViewById(R.id.viewer_bottom)).setAdapter(new ImageListAdapter(this, this, items));
        new ImageLoadTask(this, getSourceId(this)).execute();
    }

    /**
     * Makes an otherwise empty ActionItem carrying only the type code that the bottom grid's
     * adapter receives.
     */
    private static ActionItem bottomItem(int type) {
        ActionItem item = new ActionItem();
        item.type = type;
        return item;
    }

    public static String getSourceId(ImageViewerActivity activity) { return activity.getIntent().getStringExtra("SourceID"); }
}
