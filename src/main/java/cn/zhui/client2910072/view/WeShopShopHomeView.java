/*
 * Shows a shop's products as a paged two-column list, with a search box and a category panel laid
 * over the whole view. setData must run before any search, because it creates the loading dialog
 * that loadPage and onScroll use; it then sets the title and categories and starts an unfiltered
 * search. Each search resets to page 1 and runs ItemSearchTask on a new thread, and scrolling to
 * the last row asks for the next page while no load is showing. Helper classes read and change the
 * paging, item and flag state through the static accessors, and groupItems turns the flat item
 * list into two-item rows.
 */
package cn.zhui.client2910072.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.component.ShopItemListView;
import unnamed.ActionItem;
import unnamed.ShopHomeErrorDismissListener;
import unnamed.ItemSearchTask;
import unnamed.LoadingDialog;
import unnamed.SearchBoxResetTouchListener;
import unnamed.SearchBoxTouchEventListener;
import unnamed.SearchBoxTouchListener;
import unnamed.SearchEditorActionListener;
import unnamed.ShopCategoryPanel;
import unnamed.ShopHomeLayoutApplier;
import unnamed.ShopHomeRefreshRunnable;
import unnamed.ShopHomeResult;
import unnamed.ShopItem;
import unnamed.ShopItemAdapter;
import unnamed.ShopItemPair;
import unnamed.ShowKeyboardTask;

/**
 * A shop's home: its products two to a row, a search box and a sliding category panel.
 */
public class WeShopShopHomeView extends RelativeLayout implements AbsListView.OnScrollListener {
    private BaseActivity activity;
    private ActionItem actionItem;
    private ShopHomeResult shopInfo;
    private TextView titleView;
    private EditText searchEdit;
    private ShopItemListView listView;
    private ShopCategoryPanel menuView;
    private ShopItemAdapter itemAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Bound to the looper of the thread that builds the view, normally the UI thread; the refresh
     * click and the search box resize post through it.
     */
    private final Handler uiHandler = new Handler();
    /**
     * Flat list of loaded products, emptied by search; rows is the paired form that callers store
     * with setRows.
     */
    private ArrayList items = new ArrayList();
    private ArrayList rows = new ArrayList();
    /**
     * Category that onScroll passes for next pages; search takes its own cid and leaves this field
     * alone, while refresh and setCategoryId set it.
     */
    private long categoryId;
    /**
     * Held for callers through getKeywords and setKeywords; the page requests send searchTag and
     * searchKeywords instead.
     */
    private String keywords = "";
    private String searchTag = "";
    private String searchKeywords = "";
    /**
     * Starts at 1, goes back to 1 on each search and rises by one for each next page onScroll asks
     * for.
     */
    private int currentPage = 1;
    private int pageCount;
    /**
     * Both flags are set true by search; onScroll sets newSearch false, so it marks a fresh query
     * as opposed to a next page.
     */
    private boolean fullRebuild;
    private boolean newSearch;
    /**
     * Set by expandSearch and changed through setSearchExpanded.
     */
    private boolean searchExpanded;

    public WeShopShopHomeView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.shop_home, this);
        titleView = (TextView) findViewById(R.id.shop_home_title);
        searchEdit = (EditText) findViewById(R.id.shop_home_search);
        listView = (ShopItemListView) findViewById(R.id.shop_home_list);
        // The view itself is the scroll listener, so onScroll drives the paging.
        listView.setOnScrollListener(this);
        listView.setOnTouchListener(new SearchBoxTouchListener(this));
        findViewById(R.id.shop_home_bar).setOnTouchListener(new SearchBoxResetTouchListener(this));
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchEdit.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                expandSearch();
            }
        });
        findViewById(R.id.shop_home_refresh).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                uiHandler.post(new ShopHomeRefreshRunnable(WeShopShopHomeView.this));
            }
        });
        findViewById(R.id.shop_home_categories).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                menuView.show();
            }
        });
        // Added after the inflated children, so the panel fills the view and draws above them.
        menuView = new ShopCategoryPanel(this, context);
        addView(menuView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /** Shows the shop of result and its first page of products. */
    public void setData(BaseActivity activity, ActionItem actionItem, ShopHomeResult result) {
        this.activity = activity;
        this.actionItem = actionItem;
        this.shopInfo = result;
        loadingDialog = LoadingDialog.create(activity);
        // Replaces the activity's touch listener with one tied to this view's search box.
        activity.touchEventListener = new SearchBoxTouchEventListener(this);
        titleView.setText(result.title);
        menuView.setCategories(activity, result.categories);
        // Category 0 with an empty tag and keywords lists the whole shop.
        search(0, "", "");
    }

    /** Lists the products of category cid (0: all) that match tag and keywords, from page 1. */
    public void search(long cid, String tag, String keywords) {
        searchTag = tag;
        searchKeywords = keywords;
        // Clearing items and returning to page 1 before loading means the coming results start a
        // new list.
        items.clear();
        currentPage = 1;
        fullRebuild = true;
        newSearch = true;
        loadPage(cid);
    }

    private void loadPage(long cid) {
        // The dialog is shown before the thread starts, and onScroll treats a showing dialog as a
        // load in progress, so no second page request begins while one runs.
        loadingDialog.show();
        // Each page runs on a new thread, carrying the tag and keywords of the last search.
        new Thread(new ItemSearchTask(this, cid, searchTag, searchKeywords)).start();
    }

    /** Widens the search box, focuses it and brings up the keyboard. */
    private void expandSearch() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchEdit.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The MATCH_PARENT width is applied by a posted ShopHomeLayoutApplier, not here.
        uiHandler.post(new ShopHomeLayoutApplier(this, params));
        // requestFocus does nothing on a view that is not focusable, so both focus flags are set
        // first.
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        searchExpanded = true;
        // The keyboard task runs 200 ms later on the Timer's own thread, after the focus request.
        new Timer().schedule(new ShowKeyboardTask(this), 200L);
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: 10 rows, 4 visible, first visible 6 gives 6 + 4 = 10, so the last row shows and
        // page 2 is asked for; when all rows fit on screen, visibleItemCount equals totalItemCount
        // and nothing loads.
        if (itemAdapter != null && visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount
                && !listView.allLoaded && !loadingDialog.isShowing()) {
            // Raising the page before the request lets the task read the page to fetch through
            // getCurrentPage.
            currentPage++;
            newSearch = false;
            loadPage(categoryId);
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public static BaseActivity getActivity(WeShopShopHomeView v) { return v.activity; }

    public static long getCategoryId(WeShopShopHomeView v) { return v.categoryId; }

    public static void setCategoryId(WeShopShopHomeView v, long id) { v.categoryId = id; }

    public static int getCurrentPage(WeShopShopHomeView v) { return v.currentPage; }

    public static void setCurrentPage(WeShopShopHomeView v, int page) { v.currentPage = page; }

    public static int getPageCount(WeShopShopHomeView v) { return v.pageCount; }

    public static void setPageCount(WeShopShopHomeView v, int count) { v.pageCount = count; }

    public static ShopItemAdapter getItemAdapter(WeShopShopHomeView v) { return v.itemAdapter; }

    public static void setItemAdapter(WeShopShopHomeView v, ShopItemAdapter adapter) { v.itemAdapter = adapter; }

    public static ArrayList getItems(WeShopShopHomeView v) { return v.items; }

    public static ArrayList getRows(WeShopShopHomeView v) { return v.rows; }

    public static void setRows(WeShopShopHomeView v, ArrayList rows) { v.rows = rows; }

    public static String getKeywords(WeShopShopHomeView v) { return v.keywords; }

    public static void setKeywords(WeShopShopHomeView v, String keywords) { v.keywords = keywords; }

    public static ShopItemListView getListView(WeShopShopHomeView v) { return v.listView; }

    public static LoadingDialog getLoadingDialog(WeShopShopHomeView v) { return v.loadingDialog; }

    public static ShopCategoryPanel getMenuView(WeShopShopHomeView v) { return v.menuView; }

    public static int getScreenWidth(WeShopShopHomeView v) { return v.activity.screenWidth; }

    public static EditText getSearchEdit(WeShopShopHomeView v) { return v.searchEdit; }

    public static ShopHomeResult getShopInfo(WeShopShopHomeView v) { return v.shopInfo; }

    public static TextView getTitleView(WeShopShopHomeView v) { return v.titleView; }

    public static Handler getUiHandler(WeShopShopHomeView v) { return v.uiHandler; }

    public static boolean isFullRebuild(WeShopShopHomeView v) { return v.fullRebuild; }

    public static void setFullRebuild(WeShopShopHomeView v, boolean full) { v.fullRebuild = full; }

    public static boolean isNewSearch(WeShopShopHomeView v) { return v.newSearch; }

    public static void setNewSearch(WeShopShopHomeView v, boolean newSearch) { v.newSearch = newSearch; }

    public static void setSearchExpanded(WeShopShopHomeView v, boolean expanded) { v.searchExpanded = expanded; }

    /** The items two to a row, the last row's right side empty when the count is odd. */
    public static ArrayList groupItems(WeShopShopHomeView v, ArrayList list) {
        // Example: 5 items give i = 0, 2 and 4, hence 3 pairs; the third holds item 4 on the left
        // and null on the right.
        ArrayList pairs = new ArrayList();
        for (int i = 0; i < list.size(); i += 2) {
            ShopItemPair pair = new ShopItemPair(v);
            pair.left = (ShopItem) list.get(i);
            pair.right = i + 1 < list.size() ? (ShopItem) list.get(i + 1) : null;
            pairs.add(pair);
        }
        return pairs;
    }

    /** Lists the whole shop again. */
    public static void refresh(WeShopShopHomeView v) {
        v.titleView.setText(v.shopInfo.title);
        // Clearing the category and keywords first means later pages from onScroll also ask for
        // the whole shop.
        v.categoryId = 0;
        v.keywords = "";
        v.search(0, "", "");
    }

    public static void showError(WeShopShopHomeView v, Context ctx, String message) {
        // The dialog's OK button hands dismissal to a listener tied to this view.
        new AlertDialog.Builder(ctx).setMessage(message)
                .setPositiveButton(android.R.string.ok, new ShopHomeErrorDismissListener(v)).show();
    }
}
