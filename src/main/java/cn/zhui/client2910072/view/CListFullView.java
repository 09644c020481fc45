/*
 * Keeps the paging state of a ListView (page number, page count, latest result, two row lists,
 * flags), while helper runnables that receive this view do the loading and adapting. bind stores
 * the activity, item and result and runs a content updater at once on the caller's thread.
 * refreshList resets to page 1 and runs the load task on a new thread, and onListLoaded posts the
 * updater back through the handler. notifyLoadDone then records the page count, appends a
 * load-more row while pages remain and notifies the adapter. Scroll events are forwarded to a
 * separate scroll listener.
 */
package cn.zhui.client2910072.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.AdapterSource;
import unnamed.ContentResult;
import unnamed.FavListResult;
import unnamed.ListContentUpdater;
import unnamed.ListItemClickListener;
import unnamed.ListLoadTask;
import unnamed.ListScrollListener;
import unnamed.LoadingItem;
import unnamed.TextItem;

/**
 * A full-height paged list of articles drawn as microblog rows (or of content items as text rows).
 */
public class CListFullView extends LinearLayout implements AdapterSource, AbsListView.OnScrollListener {
    private BaseActivity activity;
    private ActionItem actionItem;
    private FavListResult result;
    /**
     * Rows used when the result has articles; notifyLoadDone appends the load-more LoadingItem
     * here.
     */
    private ArrayList items = new ArrayList();
    /**
     * Rows used when the result has no articles; the load-more row goes here as a TextItem.
     */
    private ArrayList itemsB = new ArrayList();
    private ListView listView;
    private View loadingView;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructed the view.
     */
    private final Handler handler = new Handler();
    private final ListLoadTask loadTask = new ListLoadTask(this);
    private ListScrollListener scrollListener;
    private int page = 1;
    private int pageCount;
    /**
     * Back to -1 on every refreshList; otherwise changed only through setLastIndex.
     */
    private int lastIndex = -1;
    private boolean running;
    /**
     * Starts true, and refreshList sets it true again; setLoading is the accessor that writes it.
     */
    private boolean reset = true;
    private boolean firstLoad = true;

    public CListFullView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.clist_full_view, this);
        listView = (ListView) findViewById(R.id.clist_full_list);
        loadingView = findViewById(R.id.clist_full_loading);
        scrollListener = new ListScrollListener(this);
        listView.setOnScrollListener(this);
    }

    /** Shows page 1 of the list that item opened. */
    public void bind(BaseActivity activity, ActionItem item, FavListResult result) {
        this.activity = activity;
        this.actionItem = item;
        this.result = result;
        this.firstLoad = false;
        // Run directly, not posted, so the first update executes on the caller's thread before
        // bind returns.
        new ListContentUpdater(this).run();
    }

    /** Offers the status's actions, and a reload, in the options dialog; else shows its message. */
    public void showStatus(ContentResult status) {
        // With no actions there is nothing to choose, so only the message is shown and no dialog
        // is built.
        if (status.actions.size() == 0) {
            ActionHelper.showMessage(activity, status.message, status);
            return;
        }
        // One slot more than the actions. With 2 actions the array holds 3 titles: indexes 0 and 1
        // for the actions and index 2 for reload.
        CharSequence[] titles = new CharSequence[status.actions.size() + 1];
        for (int i = 0; i < status.actions.size(); i++) {
            titles[i] = ((ActionItem) status.actions.get(i)).title;
        }
        titles[status.actions.size()] = activity.getString(R.string.reload);
        // The click listener receives the status and the same titles array the dialog shows.
        new AlertDialog.Builder(activity).setTitle(status.message).setItems(titles, new ListItemClickListener(this, status, titles)).show();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only onScroll is forwarded; scroll state changes are ignored.
        scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
    }

    public static BaseActivity getActivity(CListFullView v) { return v.activity; }

    public static ActionItem getActionItem(CListFullView v) { return v.actionItem; }

    public static AdapterSource getAdapterSource(CListFullView v) { return v; }

    public static Handler getHandler(CListFullView v) { return v.handler; }

    public static ArrayList getItems(CListFullView v) { return v.items; }

    public static ArrayList getItemsB(CListFullView v) { return v.itemsB; }

    public static int getLastIndex(CListFullView v) { return v.lastIndex; }

    public static ListView getListView(CListFullView v) { return v.listView; }

    public static Runnable getLoadTask(CListFullView v) { return v.loadTask; }

    public static View getLoadingView(CListFullView v) { return v.loadingView; }

    public static int getPage(CListFullView v) { return v.page; }

    public static int getPageCount(CListFullView v) { return v.pageCount; }

    /**
     * Returns false for every view.
     */
    public static boolean getParam(CListFullView v) { return false; }

    public static FavListResult getResult(CListFullView v) { return v.result; }

    public static boolean isLoading(CListFullView v) { return v.running; }

    public static boolean isReset(CListFullView v) { return v.reset; }

    public static void setFirstLoad(CListFullView v, boolean firstLoad) { v.firstLoad = firstLoad; }

    public static void setLastIndex(CListFullView v, int index) { v.lastIndex = index; }

    /**
     * Writes the reset flag that isReset reads.
     */
    public static void setLoading(CListFullView v, boolean reset) { v.reset = reset; }

    /**
     * Writes the running flag that isLoading returns.
     */
    public static void setRefreshing(CListFullView v, boolean running) { v.running = running; }

    public static void setResult(CListFullView v, FavListResult result) { v.result = result; }

    /**
     * Only advances the page number; it starts no load.
     */
    public static void prepareLoadMore(CListFullView v) { v.page++; }

    /** Loads page 1 again in place of the rows. */
    public static void refreshList(CListFullView v) {
        // All three fields are reset before the thread starts, so they are already in place when
        // the load task begins.
        v.reset = true;
        v.page = 1;
        v.lastIndex = -1;
        new Thread(v.loadTask).start();
    }

    /** Shows the loaded page (called off the UI thread). */
    public static void onListLoaded(CListFullView v) {
        // The load runs on the background thread started by refreshList, so the view update is
        // posted to the handler's thread instead of being run here.
        v.handler.post(new ListContentUpdater(v));
    }

    /** After a page is shown: its page count, and the "more" row while pages are left. */
    public static void notifyLoadDone(CListFullView v) {
        // The page count comes from the current result, so setResult must have stored the new page
        // before this runs.
        v.pageCount = v.result.pageInfo.pageCount;
        // For example, page 1 of 3 appends a load-more row, while page 3 of 3 (or a pageCount of
        // 0) appends none.
        if (v.page < v.pageCount) {
            if (v.result.articles.size() > 0) {
                v.items.add(new LoadingItem(v.activity.getString(R.string.load_more)));
            } else {
                v.itemsB.add(new TextItem(v.activity.getString(R.string.load_more)));
            }
        }
        // Skipped while no adapter is set. A set adapter must extend BaseAdapter, or the cast
        // throws ClassCastException.
        if (v.listView.getAdapter() != null) {
            ((android.widget.BaseAdapter) v.listView.getAdapter()).notifyDataSetChanged();
        }
    }
}
