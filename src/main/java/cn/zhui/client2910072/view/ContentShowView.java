/*
 * Shows a server content page in a WebView, either by loading an outside URL directly or by
 * wrapping HTML fetched from the server and held in webcontent. init wires the layout's controls
 * to listener objects that receive this view and work through its public fields and methods, and
 * makes this view the activity's menu holder and result listener. Navigation keeps two stacks of
 * HistoryItem: back moves the top of historyback onto historyforward, forward prefers the
 * WebView's own history before replaying historyforward, and show either loads an outside URL or
 * restarts loadContent on a new thread. Display settings live in the "htmlshow" preferences and
 * are read again each time getHtml or reloadMenu runs.
 */
package cn.zhui.client2910072.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.AlertDialogShowRunnable;
import unnamed.BackClickListener;
import unnamed.ChooserWebChromeClient;
import unnamed.CloseMenuListener;
import unnamed.ContentDialogClickListener;
import unnamed.ContentDownloadListener;
import unnamed.ContentLoadDataRunnable;
import unnamed.ContentPageLoadTask;
import unnamed.ContentOpenInBrowserListener;
import unnamed.ContentReloadCallback;
import unnamed.ContentResult;
import unnamed.ContentShowCallback;
import unnamed.ContentShowMenuHolder;
import unnamed.ContentTextSizeMenuListener;
import unnamed.ContentTouchListener;
import unnamed.ContentWebTouchListener;
import unnamed.ContentWebViewClient;
import unnamed.ForwardClickListener;
import unnamed.HistoryItem;
import unnamed.HtmlPageInfo;
import unnamed.LoadingDialog;
import unnamed.NightModeMenuListener;
import unnamed.NoOptimizeMenuListener;
import unnamed.RefreshClickListener;
import unnamed.ShareClickListener;
import unnamed.ShowImgMenuListener;
import unnamed.ToolbarTouchListener;

/**
 * A server content page shown as HTML, with its own back and forward history, floating back and
 * menu controls, a toolbar and an options menu (text size, night mode, optimizing, images).
 */
public class ContentShowView extends RelativeLayout implements ActivityResultListener {
    public BaseActivity context;
    public WebView webView;
    public Handler mHandler;
    /**
     * The ContentPageLoadTask built once in init; show and refresh each run it on a fresh thread.
     */
    public Runnable loadContent;
    public boolean loading;
    public LoadingDialog progressDialog;
    /**
     * The "htmlshow" preferences, holding NightMode, txtSize, ShowImg and NoOptimize.
     */
    public SharedPreferences p;
    public ActionItem ai;
    /**
     * Source id of the server page shown; show replaces it with the history item's url before
     * loading.
     */
    public String url = "";
    public String NavID = "";
    /**
     * Starts as "0"; refresh sets it to "1" before starting the load task.
     */
    public String Refresh = "0";
    /**
     * Reset to 1 by both show and refresh before each load.
     */
    public int CurrentPage = 1;
    public int screenwidth;
    public int screenHeight;
    /**
     * Body HTML of the server page; getHtml wraps it in a full document with the stored styles.
     */
    public StringBuilder webcontent = new StringBuilder();
    public boolean NightMode;
    public HtmlPageInfo contentshowInfo;
    /**
     * The page shown now is kept on top; back peeks at the entry beneath it.
     */
    public Stack<HistoryItem> historyback = new Stack<HistoryItem>();
    public Stack<HistoryItem> historyforward = new Stack<HistoryItem>();
    /**
     * True while an outside URL is shown; it decides which way refresh reloads.
     */
    public boolean IsOrgURL;
    public ImageView forward;
    public View toolbar;
    public View menu;
    public View goback;
    public float x1;
    public float x2;
    public int webviewtool_y;
    public boolean canscroll;
    public boolean change;
    /**
     * A page's pending file-upload callback; onActivityResult answers it once and clears it.
     */
    public ValueCallback mUploadMessage;
    /**
     * Must be set before reloadMenu runs, since that method clears and refills it.
     */
    public Menu mMenu;
    /**
     * Non-empty means the page is an outside URL loaded straight into the WebView.
     */
    public String OrgURL = "";
    public String webUrl;
    public AlertDialog dialog;

    public ContentShowView(Context context) {
        super(context);
    }

    /** Shows info, the page that ai opened, in activity. */
    public void init(BaseActivity activity, ActionItem ai, HtmlPageInfo info) {
        this.context = activity;
        this.ai = ai;
        this.contentshowInfo = info;
        p = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        NightMode = p.getBoolean("NightMode", false);
        url = ai.sourceId;
        // Leaves a 20-pixel margin on each side, with 280 used when that would be zero: a width of
        // 360 gives 320, a width of 40 gives 280.
        screenwidth = activity.screenWidth - 40 == 0 ? 280 : activity.screenWidth - 40;
        screenHeight = activity.screenHeight;
        mHandler = new Handler();
        loadContent = new ContentPageLoadTask(this);
        progressDialog = LoadingDialog.create(activity);
        // The layout has to be inflated before the findViewById calls below can find its views.
        LayoutInflater.from(activity).inflate(R.layout.content_show, this);
        webView = (WebView) findViewById(R.id.content_webview);
        toolbar = findViewById(R.id.content_toolbar);
        menu = findViewById(R.id.content_menu);
        goback = findViewById(R.id.content_goback);
        forward = (ImageView) findViewById(R.id.content_forward);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ContentWebViewClient(this, info));
        webView.setWebChromeClient(new ChooserWebChromeClient(this, new WebChromeClient()));
        webView.setDownloadListener(new ContentDownloadListener(this));
        webView.setOnTouchListener(new ContentWebTouchListener(this, ai));
        goback.setOnTouchListener(new ContentTouchListener(this));
        menu.setOnTouchListener(new ToolbarTouchListener(this, ai));
        findViewById(R.id.content_back).setOnClickListener(new BackClickListener(this));
        forward.setOnClickListener(new ForwardClickListener(this));
        findViewById(R.id.content_refresh).setOnClickListener(new RefreshClickListener(this));
        findViewById(R.id.content_share).setOnClickListener(new ShareClickListener(this, ai, info));
        // Display mode 1 swaps the floating back and menu controls for the fixed toolbar.
        if (ai.displayMode == 1) {
            toolbar.setVisibility(View.VISIBLE);
            menu.setVisibility(View.GONE);
            goback.setVisibility(View.GONE);
        }
        // From here the activity routes options-menu and activity-result calls to this view.
        activity.menuHolder = new ContentShowMenuHolder(this);
        activity.activityResultListener = this;
        OrgURL = info.orgUrl;
        // An outside URL returns early, so history and webcontent stay empty for that page.
        if (!OrgURL.equals("")) {
            webUrl = OrgURL;
            IsOrgURL = true;
            webView.loadUrl(OrgURL);
            return;
        }
        // The first server page seeds historyback, so back and show start from it.
        HistoryItem first = new HistoryItem(url, true, false);
        historyback.push(first);
        webcontent.append(info.html);
        // Both run in this order on the calling thread, after webcontent holds the page's HTML.
        new ContentShowCallback(this).call();
        new ContentLoadDataRunnable(this).run();
    }

    /** Steps back to the page before this one. */
    public void back() {
        // The current page moves to historyforward and the one beneath is shown but stays on the
        // stack, keeping it on top as the current page.
        historyforward.push(historyback.pop());
        show(historyback.peek());
    }

    /** Steps forward again, in the web view's history or in this view's own. */
    public void forward() {
        // The WebView's own history goes first, so pages reached by links inside it are stepped
        // through before this view's stack.
        if (webView.canGoForward()) {
            webView.goForward();
        } else if (!historyforward.isEmpty()) {
            HistoryItem item = historyforward.pop();
            // Pushed back so the top of historyback is again the page now shown.
            historyback.push(item);
            show(item);
        }
    }

    private void show(HistoryItem item) {
        // Cleared for both kinds of item, so a later refresh takes the server path.
        IsOrgURL = false;
        if (item.isOrgUrl) {
            webUrl = item.url;
            webView.loadUrl(item.url);
        } else {
            url = item.url;
            NavID = item.navId;
            CurrentPage = 1;
            // The load task runs off the calling thread and uses the url, NavID and CurrentPage
            // just set.
            new Thread(loadContent).start();
        }
    }

    /** Loads the page again: an outside page in the web view, a content page from the server. */
    public void refresh() {
        // An outside page is reloaded by ContentReloadCallback instead of the server task.
        if (IsOrgURL) {
            new ContentReloadCallback(this).call();
            return;
        }
        Refresh = "1";
        CurrentPage = 1;
        // The loading dialog is shown on the calling thread before the load thread starts.
        progressDialog.show();
        new Thread(loadContent).start();
    }

    /** The page's text as a document in the stored text size, night colours and image setting. */
    public String getHtml() {
        // With no stored size the small text appearance is used.
        int size = p.getInt("txtSize", android.R.style.TextAppearance_Small);
        // Small maps to 14px, Medium to 18px, any other stored value to 22px; a stored Large style
        // gives 22.
        int px = size == android.R.style.TextAppearance_Small ? 14 : size == android.R.style.TextAppearance_Medium ? 18 : 22;
        // Night mode adds a black background with grey text, and a ShowImg of 0 hides every image
        // through CSS.
        return "<html><head><style>body{font-size:" + px + "px;"
                + (NightMode ? "background:#000000;color:#b0b0b0;" : "") + "}"
                + (p.getInt("ShowImg", 1) == 0 ? "img{display:none;}" : "") + "</style></head><body>"
                + webcontent + "</body></html>";
    }

    /** A failed load: offers the result's actions, and a reload unless it is hidden. */
    public void GetActionDialog(Context ctx, ContentResult result) {
        loading = false;
        // One slot per action plus one for reload unless hidden: two actions with reload shown
        // give three items, reload at index 2.
        int count = result.actionItems.size() + (result.hideReload ? 0 : 1);
        CharSequence[] items = new CharSequence[count];
        for (int i = 0; i < result.actionItems.size(); i++) {
            items[i] = ((ActionItem) result.actionItems.get(i)).title;
        }
        if (!result.hideReload) {
            items[count - 1] = ctx.getString(R.string.reload);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx).setTitle(result.message)
                .setItems(items, new ContentDialogClickListener(this, result, ctx, items));
        // Posted through mHandler, made in init, so the dialog is built and shown on that thread
        // rather than the caller's.
        mHandler.post(new AlertDialogShowRunnable(this, builder));
    }

    /** Fills the options menu; isOrg adds "open in browser". */
    public void reloadMenu(boolean isOrg) {
        // Clearing first keeps repeated calls from stacking duplicate items.
        mMenu.clear();
        mMenu.add(R.string.option_textsize).setOnMenuItemClickListener(new ContentTextSizeMenuListener(this));
        // Labels come from the preferences as they are now, so the menu reads right only after it
        // is rebuilt following a change.
        mMenu.add(p.getBoolean("NightMode", false) ? R.string.nightMode : R.string.daylightMode)
                .setOnMenuItemClickListener(new NightModeMenuListener(this));
        mMenu.add(p.getInt("NoOptimize", 0) == 0 ? R.string.noOptimizing : R.string.yesOptimizing)
                .setOnMenuItemClickListener(new NoOptimizeMenuListener(this));
        mMenu.add(p.getInt("ShowImg", 1) == 0 ? R.string.noshowimg : R.string.showimg)
                .setOnMenuItemClickListener(new ShowImgMenuListener(this));
        if (isOrg) {
            // Open in browser is offered only when isOrg is true.
            mMenu.add(R.string.open_in_browser).setOnMenuItemClickListener(new ContentOpenInBrowserListener(this));
        }
        mMenu.add(R.string.close_menu).setOnMenuItemClickListener(new CloseMenuListener(this));
    }

    /** The file picked for a page's upload goes back to the page. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with a pending callback is handled; any other result is ignored.
        if (requestCode == 1 && mUploadMessage != null) {
            // A cancelled pick or missing data passes null, so the page's chooser is still
            // answered.
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            mUploadMessage.onReceiveValue(result);
            // Cleared so a later result is not delivered to the same callback twice.
            mUploadMessage = null;
        }
    }
}
