/*
 * Shows a paged grid beside a text list of actions, loading later pages on a worker thread and
 * showing them on the UI thread. bind stores the host, request and first page, then loaded copies
 * the page count and calls showLoaded, which subclasses override to fill the grid and the text
 * list. reload resets the paging state and starts loadTask on a new thread, and onLoadSucceeded
 * posts loaded back through uiHandler. Helper classes reach the private state through the static
 * getters and setters, and showStatusDialog handles a failed load.
 */
package cn.zhui.client2910072.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.ContentResult;
import unnamed.DataFetchTask;
import unnamed.DialogItemClickListener;
import unnamed.FavListResult;
import unnamed.GridTextListAdapter;
import unnamed.ItemSelectionHighlighter;
import unnamed.ListDataUpdater;
import unnamed.LoadMoreScrollListener;
import unnamed.LoadingDialog;
import unnamed.NoOpTouchListener;

/**
 * A paged image grid (articles or content images) beside a text list of the page's actions.
 */
public class CListGridView extends LinearLayout {
    /**
     * Set by bind. Subclasses read it to build adapters and report loaded pages, so it must be set
     * before showLoaded runs.
     */
    protected BaseActivity host;
    /**
     * The action that loadTask loads; reload swaps in the selected action when there is one.
     */
    private ActionItem request;
    private FavListResult pageData;
    private ArrayList articleItems = new ArrayList();
    private ArrayList imageItems = new ArrayList();
    protected ArrayList actionItems = new ArrayList();
    protected BaseAdapter textAdapter;
    protected ListView textList;
    private GridView gridView;
    private LoadingDialog progressDialog;
    /**
     * Created in the constructor, so it posts to the thread that built the view; onLoadSucceeded
     * uses it to run loaded on that thread.
     */
    private final Handler uiHandler = new Handler();
    private final DataFetchTask loadTask = new DataFetchTask(this);
    private ActionItem selectedAction;
    /**
     * Stays -1 until an action is selected, and is -1 again when the selected action is not in
     * actionItems, because indexOf then returns -1.
     */
    private int selectedIndex = -1;
    /**
     * Counts from 1. nextPage advances it and reload sets it back to 1; the subclass treats 1 or
     * less as a fresh grid.
     */
    private int pageIndex = 1;
    private int pageCount;
    /**
     * Set back to -1 by reload, and read and written by helpers through the static accessors.
     */
    private int lastFirstVisible = -1;
    private boolean loading;
    private boolean refresh;
    private boolean firstLoad = true;

    public CListGridView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.clist_grid_view, this);
        textList = (ListView) findViewById(R.id.clist_grid_texts);
        gridView = (GridView) findViewById(R.id.clist_grid);
        // Each listener is given this view so it can use the static accessors below.
        gridView.setOnScrollListener(new LoadMoreScrollListener(this));
        gridView.setOnItemSelectedListener(new ItemSelectionHighlighter(this));
        gridView.setOnTouchListener(new NoOpTouchListener(this));
    }

    /** Shows page 1 of the grid that item opened. */
    public void bind(BaseActivity activity, ActionItem item, FavListResult result) {
        this.host = activity;
        this.request = item;
        this.pageData = result;
        this.firstLoad = false;
        // Created before loaded runs, because the subclass's showLoaded dismisses it.
        this.progressDialog = LoadingDialog.create(activity);
        // getImageSize reads host.screenWidth, so host must be assigned first, as it is above.
        gridView.setColumnWidth(getImageSize(this));
        loaded();
    }

    private void loaded() {
        // Taken again from every loaded page, so a reload picks up a changed total.
        pageCount = pageData.pageInfo.pageCount;
        showLoaded();
    }

    /** Shows pageData, the page just loaded. */
    protected void showLoaded() {
        new ListDataUpdater(this).run();
    }

    /** Sets up the text list with the page's actions. */
    public void initActionList(ArrayList actions) {
        actionItems = actions;
        textAdapter = new GridTextListAdapter(this, actionItems);
        textList.setAdapter(textAdapter);
    }

    /** Offers the status's actions, and a reload, as a dialog; else shows its message. */
    public void showStatusDialog(BaseActivity activity, ContentResult status) {
        // Dismissed and loading cleared first, so a failed load leaves no spinner and isLoading
        // reports false again.
        progressDialog.dismiss();
        loading = false;
        // With no actions there is nothing to pick, so only the message is shown and no reload is
        // offered.
        if (status.actions.size() == 0) {
            ActionHelper.showMessage(activity, status.message, status);
            return;
        }
        // Has one slot more than the actions, for the reload entry. With 2 actions, titles has
        // length 3: indices 0 and 1 hold the action titles and 2 holds the reload text.
        CharSequence[] titles = new CharSequence[status.actions.size() + 1];
        for (int i = 0; i < status.actions.size(); i++) {
            titles[i] = ((ActionItem) status.actions.get(i)).title;
        }
        titles[status.actions.size()] = activity.getString(R.string.reload);
        // The listener gets status and titles so it can map the tapped index back to an action or
        // to the reload.
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(titles, new DialogItemClickListener(this, status, activity, titles)).show();
    }

    public static ArrayList getArticleItems(CListGridView v) { return v.articleItems; }

    public static GridView getGridView(CListGridView v) { return v.gridView; }

    public static BaseActivity getHostActivity(CListGridView v) { return v.host; }

    public static ArrayList getImageItems(CListGridView v) { return v.imageItems; }

    /** The side of a grid cell: three cells across the two thirds of the screen beside the text list. */
    public static int getImageSize(CListGridView v) { return v.host.screenWidth * 2 / 9; }

    public static int getLastFirstVisible(CListGridView v) { return v.lastFirstVisible; }

    public static Runnable getLoadTask(CListGridView v) { return v.loadTask; }

    public static int getPageCount(CListGridView v) { return v.pageCount; }

    public static FavListResult getPageData(CListGridView v) { return v.pageData; }

    public static int getPageIndex(CListGridView v) { return v.pageIndex; }

    public static LoadingDialog getProgressDialog(CListGridView v) { return v.progressDialog; }

    public static boolean getQueryParam(CListGridView v) { return false; }

    public static ActionItem getRequest(CListGridView v) { return v.request; }

    public static int getSelectedIndex(CListGridView v) { return v.selectedIndex; }

    public static Handler getUiHandler(CListGridView v) { return v.uiHandler; }

    public static boolean isLoading(CListGridView v) { return v.loading; }

    public static boolean isRefresh(CListGridView v) { return v.refresh; }

    public static void nextPage(CListGridView v) { v.pageIndex++; }

    public static void setFirstLoad(CListGridView v, boolean firstLoad) { v.firstLoad = firstLoad; }

    public static void setLastFirstVisible(CListGridView v, int first) { v.lastFirstVisible = first; }

    public static void setLoading(CListGridView v, boolean loading) { v.loading = loading; }

    public static void setPageData(CListGridView v, FavListResult data) { v.pageData = data; }

    public static void setPageIndex(CListGridView v, int index) { v.pageIndex = index; }

    public static void setRefresh(CListGridView v, boolean refresh) { v.refresh = refresh; }

    /** Selects action, marking its place in the text list. */
    public static void setSelectedAction(CListGridView v, ActionItem action) {
        v.selectedAction = action;
        v.selectedIndex = v.actionItems.indexOf(action);
    }

    /** Shows a loaded page (called off the UI thread). */
    public static void onLoadSucceeded(final CListGridView v) {
        // Posted rather than called directly, because this is called off the UI thread and loaded
        // touches views through showLoaded.
        v.uiHandler.post(new Runnable() {
            public void run() {
                v.loaded();
            }
        });
    }

    /** Puts the new page's actions in the text list, keeping the selection. */
    public static void updateActionList(CListGridView v, ArrayList actions) {
        // Keeps the list object that initActionList gave the adapter and changes only its
        // contents; selectedIndex is left as it was.
        v.actionItems.clear();
        v.actionItems.addAll(actions);
        v.textAdapter.notifyDataSetChanged();
    }

    /** Marks the selected text item and loads its content. */
    public static void handleSelected(CListGridView v) {
        // Redrawn first so the newly selected text item is marked before the load starts.
        v.textAdapter.notifyDataSetChanged();
        reload(v);
    }

    /** Loads page 1 of the selected action (else of the grid's own) in place of the grid. */
    public static void reload(CListGridView v) {
        // With no selection, the current request is loaded again.
        if (v.selectedAction != null) {
            v.request = v.selectedAction;
        }
        v.pageIndex = 1;
        v.lastFirstVisible = -1;
        // refresh tells showLoaded to clear the old items before it adds page 1.
        v.refresh = true;
        v.progressDialog.show();
        // Runs loadTask on a new thread. The dialog shown above stays up until showStatusDialog or
        // the subclass's showLoaded dismisses it.
        new Thread(v.loadTask).start();
    }
}
