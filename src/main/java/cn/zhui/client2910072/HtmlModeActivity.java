/*
 * Shows a full-screen WebView with JavaScript enabled. A background thread waits on a one-count
 * latch before the intent's "url" is loaded on the main thread; FadeOutTask is then posted after
 * the settings' delay. Helper classes such as HtmlModeState reach the views and the drag and touch
 * state through the static accessors. A file chosen under request code 1 is passed to the stored
 * upload callback.
 */
package cn.zhui.client2910072;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.FadeOutTask;
import unnamed.HomeState;
import unnamed.HtmlModeState;
import unnamed.IconLoadTask;
import unnamed.InnerItem;
import unnamed.NetUtil;

/**
 * The app as one full-screen web page (the intent's "url"): an icon overlay while it starts, a
 * floating handle that drags and opens the toolbar, and an exit button.
 */
public class HtmlModeActivity extends Activity {
    public final Handler handler = new Handler();
    public WebView webView;
    public HomeState.Settings settings;
    /**
     * Static, so every instance shares one latch, reached through getLatch; each onCreate replaces
     * it with a new one-count latch.
     */
    private static CountDownLatch latch;
    private FadeOutTask hideTask;
    private ValueCallback uploadCallback;
    private boolean iconLoaded;
    /**
     * The drag state of the floating handle, read and written only through the static accessors.
     */
    private boolean moved;
    private boolean touching;
    private int lastTouchY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html_mode);
        InnerItem menu = (InnerItem) getIntent().getSerializableExtra("InnerItem");
        // Without an InnerItem the settings get an empty item list.
        settings = new HomeState.Settings(this, menu == null ? new ArrayList() : menu.items);
        webView = (WebView) findViewById(R.id.html_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        new HtmlModeState(this).attach();
        hideTask = new FadeOutTask(this);
        // Created before the icon task and the waiting thread start, so both see this latch.
        latch = new CountDownLatch(1);
        // The icon task's only parameter is the settings' image URL.
        new IconLoadTask(this, this, (ImageView) findViewById(R.id.html_icon), settings.items)
                .execute((Object[]) new String[]{settings.imageUrl});
        // The page loads once the icon is there; the overlay fades after the splash time.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocks until the latch is counted down. An interrupt is logged and the page
                    // still loads.
                    latch.await();
                } catch (InterruptedException e) {
                    NetUtil.logWarn("HtmlModeActivity", String.valueOf(e));
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted to the handler so that the WebView is driven from the main
                        // thread.
                        webView.loadUrl(getIntent().getStringExtra("url"));
                        // The delay counts from the moment the load starts, not from when the page
                        // finishes.
                        handler.postDelayed(hideTask, settings.delay);
                    }
                });
            }
        }).start();
    }

    /** A chosen file goes to the page that asked for it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. A cancel, or a result without data, sends null, and the
        // callback is cleared so it receives exactly one value.
        if (requestCode == 1 && uploadCallback != null) {
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            uploadCallback.onReceiveValue(result);
            uploadCallback = null;
        }
    }

    public static CountDownLatch getLatch() { return latch; }

    public static Runnable getHideTask(HtmlModeActivity a) { return a.hideTask; }

    public static View getOverlayView(HtmlModeActivity a) { return a.findViewById(R.id.html_overlay); }

    /**
     * The popup and the toolbar are the same view, html_toolbar.
     */
    public static View getPopupView(HtmlModeActivity a) { return a.findViewById(R.id.html_toolbar); }

    public static View getToolbar(HtmlModeActivity a) { return a.findViewById(R.id.html_toolbar); }

    public static View getTopBar(HtmlModeActivity a) { return a.findViewById(R.id.html_top_bar); }

    public static View getBottomBar(HtmlModeActivity a) { return a.findViewById(R.id.html_bottom_bar); }

    /**
     * The floating button is the exit view.
     */
    public static View getFloatButton(HtmlModeActivity a) { return a.findViewById(R.id.html_exit); }

    public static View getFloatHandle(HtmlModeActivity a) { return a.findViewById(R.id.html_handle); }

    /**
     * The root's height in pixels, which is 0 before the first layout.
     */
    public static int getMaxBottom(HtmlModeActivity a) { return a.findViewById(R.id.html_root).getHeight(); }

    public static ValueCallback getUploadCallback(HtmlModeActivity a) { return a.uploadCallback; }

    public static void setUploadCallback(HtmlModeActivity a, ValueCallback callback) { a.uploadCallback = callback; }

    public static void setIconLoaded(HtmlModeActivity a, boolean loaded) { a.iconLoaded = loaded; }

    public static int getLastTouchY(HtmlModeActivity a) { return a.lastTouchY; }

    public static void setLastTouchY(HtmlModeActivity a, int y) { a.lastTouchY = y; }

    public static boolean isMoved(HtmlModeActivity a) { return a.moved; }

    public static void setMoved(HtmlModeActivity a, boolean moved) { a.moved = moved; }

    public static boolean isTouching(HtmlModeActivity a) { return a.touching; }

    public static void setTouching(HtmlModeActivity a, boolean touching) { a.touching = touching; }
}
