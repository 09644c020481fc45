/*
 * Hosts a web page in a WebView with JavaScript on and a plain WebViewClient, so links open inside
 * the view. init inflates the layout, hands this view to listener objects for touch, back,
 * forward, reload, file choosing and downloads, and points the activity's result listener and
 * resume callback at helpers built around it before loading the URL. Those helpers read and write
 * the public fields, such as historyforward, mUploadMessage and the touch coordinates.
 */
package cn.zhui.client2910072.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import unnamed.ActionItem;
import unnamed.FileChooserResultHandler;
import unnamed.BackNavigationClickListener;
import unnamed.ForwardNavigationClickListener;
import unnamed.InnerWebTouchListener;
import unnamed.WebReloadClickListener;
import unnamed.TitleCallbackAdapter;
import unnamed.WebChromeFileChooser;
import unnamed.WebViewDownloadListener;
import unnamed.WebViewDragListener;
import unnamed.WebViewNavTouchListener;

/**
 * A web page inside the app, with back, forward and reload, floating back and menu controls, a
 * toolbar, file uploads and downloads asked first.
 */
public class InnerWebView extends RelativeLayout {
    public BaseActivity context;
    public WebView webView;
    public Stack historyforward = new Stack();
    public ImageView forward;
    /**
     * A page's pending file-upload callback, left to the helper objects to set and answer.
     */
    public ValueCallback mUploadMessage;
    public View toolbar;
    public View menu;
    public View goback;
    public float x1;
    public float x2;
    public int webviewtool_y;
    public boolean canscroll;
    public boolean change;
    public int screenHeight;
    /**
     * The opening item's title, kept after init for later use by the helpers.
     */
    public String OrgTitle;

    public InnerWebView(Context context) {
        super(context);
    }

    /** Shows url, which item opened, in activity. */
    public void init(BaseActivity activity, ActionItem item, String url) {
        context = activity;
        screenHeight = activity.screenHeight;
        OrgTitle = item.title;
        // The layout must be inflated before findViewById can find the views below.
        LayoutInflater.from(activity).inflate(R.layout.inner_web, this);
        webView = (WebView) findViewById(R.id.web_webview);
        toolbar = findViewById(R.id.web_toolbar);
        menu = findViewById(R.id.web_menu);
        goback = findViewById(R.id.web_goback);
        forward = (ImageView) findViewById(R.id.web_forward);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient makes the WebView load followed links itself instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeFileChooser(this, new WebChromeClient()));
        webView.setDownloadListener(new WebViewDownloadListener(this));
        webView.setOnTouchListener(new InnerWebTouchListener(this, item));
        goback.setOnTouchListener(new WebViewNavTouchListener(this));
        menu.setOnTouchListener(new WebViewDragListener(this, item));
        findViewById(R.id.web_back).setOnClickListener(new BackNavigationClickListener(this));
        forward.setOnClickListener(new ForwardNavigationClickListener(this));
        findViewById(R.id.web_reload).setOnClickListener(new WebReloadClickListener(this));
        // Display mode 1 swaps the floating back and menu controls for the fixed toolbar.
        if (item.displayMode == 1) {
            toolbar.setVisibility(View.VISIBLE);
            menu.setVisibility(View.GONE);
            goback.setVisibility(View.GONE);
        }
        // These replace whatever listener and callback the activity held, so earlier views no
        // longer receive them.
        activity.activityResultListener = new FileChooserResultHandler(this);
        activity.resumeCallback = new TitleCallbackAdapter(this);
        // Loaded last, once every client and listener is in place to see the first page's events.
        webView.loadUrl(url);
    }
}
