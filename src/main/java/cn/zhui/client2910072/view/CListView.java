/*
 * Shows a paged list of rows, with an optional list of title actions above it. bind stores the
 * opening action and first page, builds the title list when there are actions, and fills items
 * through showPage before it picks the adapter. Later pages load in PageLoader on a worker thread,
 * which posts the result back through handler. prepareLoadMore raises the page number before a
 * load, and it is lowered again when a non-refresh load fails. Scroll events go to
 * CListScrollListener, which works on the state through the static accessors.
 */
package cn.zhui.client2910072.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.AdapterSource;
import unnamed.CListAdapter;
import unnamed.CListItemAdapter;
import unnamed.FavListResult;
import unnamed.ListAdapter;
import unnamed.CListScrollListener;
import unnamed.NetUtil;
import unnamed.TextItem;

/**
 * A paged list of card rows (image, HTML text, action button), under the list's title actions.
 */
public class CListView extends LinearLayout implements AdapterSource, AbsListView.OnScrollListener {
    private BaseActivity activity;
    private ActionItem actionItem;
    private FavListResult listInfo;
    /**
     * Holds every shown row, with pages appended in order. It may end with one TextItem row for
     * loading more.
     */
    private ArrayList items = new ArrayList();
    private ListView listView;
    private BaseAdapter listAdapter;
    private ListView titleList;
    private CListAdapter titleAdapter;
    private View emptyView;
    private View footer;
    private CListScrollListener scrollListener;
    /**
     * Built with the view, so PageLoader's results are posted to the thread that created it.
     */
    private final Handler handler = new Handler();
    private final Runnable loader = new PageLoader();
    /**
     * Counts from 1 and holds the number of the page last asked for.
     */
    private int page = 1;
    private int pageCount;
    private boolean loading;
    private boolean refreshing;
    /**
     * Set back to -1 by resetList.
     */
    private int lastFirstItem = -1;
    /**
     * Index of the selected title in listInfo.actionItems, or -1 when there is none or it is not
     * found.
     */
    private int currentIndex = -1;
    private ActionItem selectedItem;

    public CListView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.clist_view, this);
        listView = (ListView) findViewById(R.id.clist_list);
        titleList = (ListView) findViewById(R.id.clist_titles);
        emptyView = findViewById(R.id.clist_empty);
        footer = findViewById(R.id.clist_footer);
        scrollListener = new CListScrollListener(this);
        listView.setOnScrollListener(this);
    }

    /** Shows page 1 of the list that item opened. */
    public void bind(BaseActivity activity, ActionItem item, FavListResult result) {
        this.activity = activity;
        this.actionItem = item;
        this.listInfo = result;
        // Without actions, titleList keeps its layout visibility and titleAdapter stays null.
        if (result.actionItems.size() > 0) {
            titleList.setVisibility(View.VISIBLE);
            titleAdapter = new CListAdapter(this, activity, result.actionItems);
            titleList.setAdapter(titleAdapter);
        }
        // The rows are filled before the adapter is made, so the adapter starts with page 1.
        showPage(result);
        // A first page with articles gets the article adapter; otherwise the plain row adapter
        // gets this view as its source.
        if (result.articles.size() > 0) {
            listAdapter = new CListItemAdapter(this, activity, result, items);
        } else {
            listAdapter = new ListAdapter(this, activity, this, items);
        }
        listView.setAdapter(listAdapter);
    }

    /** Adds a loaded page to the rows, or puts it in their place on a refresh. */
    private void showPage(FavListResult result) {
        // A refresh replaces the rows instead of appending to them.
        if (refreshing) {
            items.clear();
        }
        // Drops the trailing load-more row so the new page follows the real rows. Example: page 1
        // of 3 with 10 items and no articles gives 11 rows ending in load-more. Page 2 then
        // removes that row, adds 10 more and a new load-more, giving 21.
        if (items.size() > 0 && items.get(items.size() - 1) instanceof TextItem) {
            items.remove(items.size() - 1);
        }
        items.addAll(result.items);
        items.addAll(result.articles);
        pageCount = result.pageInfo.pageCount;
        // The load-more row is added only while pages remain and the page brought no articles.
        if (page < pageCount && result.articles.size() == 0) {
            items.add(new TextItem(activity.getString(R.string.load_more)));
        }
        // When no rows remain after the merge, the empty view and its no-content hint replace the
        // list.
        boolean empty = items.size() == 0;
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            ((TextView) findViewById(R.id.tv_listhint)).setText(R.string.nocontent);
        }
    }

    /** Loads the current page off the UI thread and shows it. */
    private final class PageLoader implements Runnable {
        public void run() {
            // Set on the worker thread and cleared on the UI thread once the result is posted.
            loading = true;
            FavListResult result = null;
            try {
                // Any exception leaves result null, which the posted code reports as a load error.
                result = NetUtil.loadList(activity, actionItem, "", page, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final FavListResult loaded = result;
            handler.post(new Runnable() {
                public void run() {
                    loading = false;
                    footer.setVisibility(View.GONE);
                    // Pairs with prepareLoadMore, which raised page before the load. For example,
                    // a failed load of page 3 sets it back to 2.
                    if (!refreshing && (loaded == null || !loaded.status.success)) {
                        // The page that failed is asked for again by the next "more".
                        page--;
                    }
                    if (loaded == null) {
                        showMessage(CListView.this, activity, activity.getString(R.string.CMSG_LOAD_WEBPAGE_ERROR));
                    } else if (!loaded.status.success) {
                        showMessage(CListView.this, activity, loaded.status.message);
                    } else {
                        showPage(loaded);
                    }
                    // Called on every outcome, even when showPage was skipped.
                    listAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Forwarded to the helper; onScrollStateChanged does nothing.
        scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
    }

    public static ActionItem getActionItem(CListView v) { return v.actionItem; }

    public static AdapterSource getAdapterSource(CListView v) { return v; }

    public static int getCurrentIndex(CListView v) { return v.currentIndex; }

    public static View getEmptyView(CListView v) { return v.emptyView; }

    public static View getFooter(CListView v) { return v.footer; }

    public static ArrayList getItems(CListView v) { return v.items; }

    public static int getLastFirstItem(CListView v) { return v.lastFirstItem; }

    /**
     * Reads the adapter from listView, not from the listAdapter field.
     */
    public static BaseAdapter getListAdapter(CListView v) { return (BaseAdapter) v.listView.getAdapter(); }

    public static FavListResult getListInfo(CListView v) { return v.listInfo; }

    public static ListView getListView(CListView v) { return v.listView; }

    public static Runnable getLoadRunnable(CListView v) { return v.loader; }

    public static int getPage(CListView v) { return v.page; }

    public static int getPageCount(CListView v) { return v.pageCount; }

    public static boolean isLoading(CListView v) { return v.loading; }

    public static void setLastFirstItem(CListView v, int first) { v.lastFirstItem = first; }

    public static void setPage(CListView v, int page) { v.page = page; }

    public static void setRefreshing(CListView v, boolean refreshing) { v.refreshing = refreshing; }

    public static void prepareLoadMore(CListView v) { v.page++; }

    public static void setSelectedItem(CListView v, ActionItem item) { v.selectedItem = item; }

    /** Shows the page's first rows again while a new list loads in their place. */
    public static void resetList(CListView v) {
        v.lastFirstItem = -1;
        v.footer.setVisibility(View.VISIBLE);
    }

    /** Marks the selected title and runs its action. */
    public static void openSelectedItem(CListView v, BaseActivity activity) {
        // indexOf gives -1 when the selected item is not among the title actions.
        v.currentIndex = v.listInfo.actionItems.indexOf(v.selectedItem);
        v.titleAdapter.notifyDataSetChanged();
        ActionHelper.open(activity, v.selectedItem, null);
    }

    public static void showMessage(CListView v, BaseActivity activity, String message) {
        // v is not used, and the message is shown with null in place of a status.
        ActionHelper.showMessage(activity, message, null);
    }
}
