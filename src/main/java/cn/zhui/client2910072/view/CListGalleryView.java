/*
 * Keeps the state of a paged Gallery (page number, page count, latest result, article and content
 * lists, flags), while helper objects that receive this view do the loading, selecting and
 * clicking. bind wires the listeners, creates the loading dialog and runs a refresh task at once.
 * reload shows the dialog and runs the loader on a new thread, and onLoaded posts the refresh task
 * through the handler. showEmpty and applyPageInfo toggle the empty hint and record the page
 * count. showFailure turns a failed status into a message or an action dialog.
 */
package cn.zhui.client2910072.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.ContentResult;
import unnamed.FavListResult;
import unnamed.GalleryHandler;
import unnamed.GalleryFailureActionListener;
import unnamed.GalleryArticleClickListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshTask;
import unnamed.GallerySelectListener;
import unnamed.LoadingDialog;
import unnamed.PageInfo;

/**
 * A horizontal gallery of articles (goods or picture cells) or of content images, paged as the
 * last cell is selected.
 */
public class CListGalleryView extends FrameLayout {
    /**
     * Public and created in the constructor; onLoaded posts the refresh task through it.
     */
    public Handler handler;
    private BaseActivity host;
    private ActionItem actionItem;
    private FavListResult data;
    /**
     * Article cells and content cells are held in separate lists, exposed by getArticles and
     * getContents.
     */
    private ArrayList articles = new ArrayList();
    private ArrayList contents = new ArrayList();
    private Gallery gallery;
    private TextView emptyView;
    private LoadingDialog progressDialog;
    private final GalleryLoadTask loader = new GalleryLoadTask(this);
    private int page = 1;
    private int pageCount;
    private boolean loading;
    /**
     * Starts true, and reload sets it true again; setReload also writes it.
     */
    private boolean reload = true;
    private boolean firstLoad = true;

    public CListGalleryView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.clist_gallery_view, this);
        gallery = (Gallery) findViewById(R.id.clist_gallery);
        emptyView = (TextView) findViewById(R.id.clist_gallery_empty);
        handler = new GalleryHandler(this);
    }

    /** Shows page 1 of the gallery that item opened. */
    public void bind(BaseActivity activity, ActionItem item, FavListResult result) {
        this.host = activity;
        this.actionItem = item;
        this.data = result;
        this.firstLoad = false;
        // The dialog is created only here, so reload must not run before bind, or
        // progressDialog.show() throws NullPointerException.
        this.progressDialog = LoadingDialog.create(activity);
        gallery.setOnItemClickListener(new GalleryArticleClickListener(this));
        gallery.setOnItemSelectedListener(new GallerySelectListener(this, result));
        // Run directly, not posted, so the first refresh happens on the caller's thread before
        // bind returns.
        new GalleryRefreshTask(this).run();
    }

    /** Shows the "no content" hint. */
    public void showEmpty(PageInfo pageInfo) {
        // applyPageInfo hides this hint again when a page with cells arrives; both record the page
        // count.
        emptyView.setVisibility(View.VISIBLE);
        pageCount = pageInfo.pageCount;
    }

    /** Offers the status's actions, and a reload, as a dialog; else shows its message. */
    public void showFailure(BaseActivity activity, ContentResult status) {
        // Cleared before either branch, so the flag is down even when only the message is shown.
        loading = false;
        if (status.actions.size() == 0) {
            ActionHelper.showMessage(activity, status.message, status);
            return;
        }
        // With 3 actions the array holds 4 titles, and index 3 is reload.
        CharSequence[] titles = new CharSequence[status.actions.size() + 1];
        for (int i = 0; i < status.actions.size(); i++) {
            titles[i] = ((ActionItem) status.actions.get(i)).title;
        }
        titles[status.actions.size()] = activity.getString(R.string.reload);
        // The listener is given the activity passed in here, not host, along with the status and
        // the titles.
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(titles, new GalleryFailureActionListener(this, status, activity, titles)).show();
    }

    /** Takes the page count of a page that has cells. */
    public static void applyPageInfo(CListGalleryView v, PageInfo pageInfo) {
        v.emptyView.setVisibility(View.GONE);
        v.pageCount = pageInfo.pageCount;
    }

    public static ActionItem getActionItem(CListGalleryView v) { return v.actionItem; }

    public static ArrayList getArticles(CListGalleryView v) { return v.articles; }

    public static ArrayList getContents(CListGalleryView v) { return v.contents; }

    public static FavListResult getData(CListGalleryView v) { return v.data; }

    public static Gallery getGallery(CListGalleryView v) { return v.gallery; }

    public static BaseActivity getHostActivity(CListGalleryView v) { return v.host; }

    /** Image cells take two fifths of the screen's width, square. */
    public static int getImageWidth(CListGalleryView v) { return v.host.screenWidth * 2 / 5; }

    /**
     * Uses the same formula as the width, so cells are square. Integer division rounds down: a
     * width of 1080 gives 432 and 1078 gives 431.
     */
    public static int getImageHeight(CListGalleryView v) { return v.host.screenWidth * 2 / 5; }

    public static Runnable getLoadRunnable(CListGalleryView v) { return v.loader; }

    public static LoadingDialog getProgressDialog(CListGalleryView v) { return v.progressDialog; }

    public static int getPage(CListGalleryView v) { return v.page; }

    public static int getPageCount(CListGalleryView v) { return v.pageCount; }

    /**
     * Returns false for every view.
     */
    public static boolean getRequestParam(CListGalleryView v) { return false; }

    public static boolean isLoading(CListGalleryView v) { return v.loading; }

    public static boolean isReload(CListGalleryView v) { return v.reload; }

    /**
     * Only advances the page number; no load is started.
     */
    public static void nextPage(CListGalleryView v) { v.page++; }

    public static void setData(CListGalleryView v, FavListResult data) { v.data = data; }

    public static void setFirstLoad(CListGalleryView v, boolean firstLoad) { v.firstLoad = firstLoad; }

    public static void setLoading(CListGalleryView v, boolean loading) { v.loading = loading; }

    public static void setLoadingDialog(CListGalleryView v, LoadingDialog dialog) { v.progressDialog = dialog; }

    public static void setReload(CListGalleryView v, boolean reload) { v.reload = reload; }

    /** Shows a loaded page (called off the UI thread). */
    public static void onLoaded(CListGalleryView v) {
        // Posted rather than run, so the refresh happens on the handler's thread instead of the
        // loader's.
        v.handler.post(new GalleryRefreshTask(v));
    }

    /** Loads page 1 again in place of the cells. */
    public static void reload(CListGalleryView v) {
        // The flag and page are reset, and the dialog is shown, before the loader thread starts.
        v.reload = true;
        v.page = 1;
        v.progressDialog.show();
        new Thread(v.loader).start();
    }
}
