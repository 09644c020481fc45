/*
 * Shows a store's home page and then loads one of three lists page by page on background threads.
 * bindData must run first: it inflates the layout, looks up every view, fills the store name,
 * follow text and fan count, and wires the follow button, three tabs, and a touch listener and
 * scroll listener shared by both lists. showList picks a kind and restarts paging. load shows the
 * progress dialog and starts a task chosen by kind, and the scroll listener advances a page
 * counter and calls load again when the last row comes into view. PullTracker measures a pull-down
 * through dispatchTouchEvent. Page counters, lists, adapters and flags reach code outside the
 * class only through the static accessors.
 */
package cn.zhui.client2910072.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.component.PageListView;
import unnamed.ActionItem;
import unnamed.HideTipRunnable;
import unnamed.LoadingDialog;
import unnamed.NetUtil;
import unnamed.OrderListLoadTask;
import unnamed.OrderListPageResult;
import unnamed.PersonalCenterActivityResultListener;
import unnamed.PersonalCenterFetchTask;
import unnamed.PersonalCenterItem;
import unnamed.PersonalCenterLoadRunnable;
import unnamed.PersonalCenterOrderAdapter;
import unnamed.PersonalCenterPairAdapter;
import unnamed.PersonalCenterPairItem;
import unnamed.PersonalCenterPreloadTask;
import unnamed.PersonalCenterRefreshRunnable;
import unnamed.PersonalCenterRefreshTask;
import unnamed.PersonalCenterTouchListener;
import unnamed.SecondOrderListLoadTask;

/**
 * A shop's or person's home page: the store with its follow state and fans, the visitor's
 * purchases, and three lists (products two to a row, the shop's dynamics, its buyers' entries),
 * each pulled down to refresh and scrolled to the end for more.
 */
public class WeShopPersonalCenterView extends LinearLayout {
    /** The server's list kinds: products, dynamics, buyers' entries. */
    private static final int KID_PRODUCTS = 2;
    /**
     * Buyers' entries have no constant: the tab loop gives them kind 4 (KID_PRODUCTS + 2), and
     * every kind other than 2 and 3 is shown in orderListView.
     */
    private static final int KID_DYNAMICS = 3;

    private BaseActivity activity;
    private ActionItem actionItem;
    private OrderListPageResult result;
    private OrderListPageResult.StoreInfo storeInfo;
    private OrderListPageResult.PersonalInfo personalInfo;
    /**
     * Set by showList. PullTracker, load and refresh all branch on it.
     */
    private int kid = KID_PRODUCTS;
    /**
     * The next page wanted for products and dynamics in listView. orderPage counts separately for
     * orderListView; both start at 1 and return to 1 on showList and refresh.
     */
    private int requestPage = 1;
    private int currentPage;
    private int pageCount;
    private int orderPage = 1;
    private int orderPageCount;
    /**
     * Set true by refresh and cleared only through setRefreshing.
     */
    private boolean refreshing;
    /**
     * Set true just before the follow page opens, and read back through isReloadOnResult.
     */
    private boolean reloadOnResult;
    private ArrayList productList = new ArrayList();
    private ArrayList pairList = new ArrayList();
    private ArrayList orderItems = new ArrayList();
    private ArrayList orderList = new ArrayList();
    private PersonalCenterPairAdapter pairAdapter;
    private PersonalCenterOrderAdapter orderAdapter;
    /**
     * listView shows kinds 2 and 3, and orderListView every other kind. showList keeps exactly one
     * of them visible.
     */
    private PageListView listView;
    private PageListView orderListView;
    private View headerView;
    private TextView refreshHint;
    private TextView tipView;
    private View emptyView;
    private TextView followButton;
    private ImageView followIcon;
    private TextView fansCountView;
    private TextView buyCountText;
    private TextView buyInfoText;
    private Animation followAnimation;
    private ProgressDialog progressDialog;
    private PullTracker pullTracker;
    private GestureDetector gestureDetector;
    private Handler handler = new Handler();

    /** Measures how far the list is pulled down from its top: negative while pulled down. */
    public static final class PullTracker extends GestureDetector.SimpleOnGestureListener {
        /**
         * The sum of the dy values from onScroll, reset to 0 on each ACTION_DOWN by
         * dispatchTouchEvent. GestureDetector reports dy as the previous y minus the current y, so
         * a finger dragged 40 pixels down in two moves of 20 leaves distance at -40.
         */
        public int distance;
        private WeShopPersonalCenterView view;

        PullTracker(WeShopPersonalCenterView view) {
            this.view = view;
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
            // Uses the same kind test as showList, so the measured list is the one on screen.
            PageListView list = view.kid == KID_PRODUCTS || view.kid == KID_DYNAMICS ? view.listView : view.orderListView;
            // Movement only counts while the list's first row is visible. Scrolling in the middle
            // of a list leaves distance unchanged.
            if (list.getFirstVisiblePosition() == 0) {
                distance += (int) dy;
            }
            // The result has no effect, because dispatchTouchEvent ignores the detector's return
            // value and always passes the event on.
            return false;
        }
    }

    /**
     * Nothing is inflated here; every view field stays null until bindData runs.
     */
    public WeShopPersonalCenterView(Context context) {
        super(context);
    }

    /** Shows the home page that item opened, homePage being its first answer. */
    public void bindData(BaseActivity activity, ActionItem item, OrderListPageResult homePage) {
        this.activity = activity;
        this.actionItem = item;
        // Only the store and personal parts of the first answer are kept. result stays null until
        // setResult is called.
        this.storeInfo = homePage.storeInfo;
        this.personalInfo = homePage.personalInfo;
        setOrientation(VERTICAL);
        LayoutInflater.from(activity).inflate(R.layout.personal_center, this);
        headerView = findViewById(R.id.pc_header);
        refreshHint = (TextView) findViewById(R.id.pc_refresh_hint);
        tipView = (TextView) findViewById(R.id.pc_tip);
        emptyView = findViewById(R.id.pc_empty);
        followButton = (TextView) findViewById(R.id.pc_follow);
        followIcon = (ImageView) findViewById(R.id.pc_follow_icon);
        fansCountView = (TextView) findViewById(R.id.pc_fans);
        buyCountText = (TextView) findViewById(R.id.pc_buy_count);
        buyInfoText = (TextView) findViewById(R.id.pc_buy_info);
        listView = (PageListView) findViewById(R.id.pc_list);
        orderListView = (PageListView) findViewById(R.id.pc_order_list);
        // Grows from half to full size over 300 ms. No pivot is given, so it scales from the
        // view's top-left corner.
        followAnimation = new ScaleAnimation(0.5F, 1F, 0.5F, 1F);
        followAnimation.setDuration(300);
        // The dialog doubles as a busy flag: the scroll listener will not request another page
        // while it is showing.
        progressDialog = LoadingDialog.create(activity);
        pullTracker = new PullTracker(this);
        gestureDetector = new GestureDetector(activity, pullTracker);
        // Replaces any result listener the activity held, so results that come back to the
        // activity from now on reach this view's listener.
        activity.activityResultListener = new PersonalCenterActivityResultListener(this);
        ((TextView) findViewById(R.id.pc_store_name)).setText(storeInfo.name);
        // "TA" is appended to the follow label only in the not-followed case.
        followButton.setText(storeInfo.followed ? activity.getString(R.string.pc_following)
                : activity.getString(R.string.pc_follow) + "TA");
        fansCountView.setText(activity.getString(R.string.pc_fans) + " " + storeInfo.fansCount);
        followButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (storeInfo.followed) {
                    // When already followed, a press starts PersonalCenterFetchTask on a new
                    // thread instead of opening a page.
                    new Thread(new PersonalCenterFetchTask(WeShopPersonalCenterView.this)).start();
                } else {
                    // The follow link's page follows; back on this page the follow state reloads.
                    reloadOnResult = true;
                    activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", actionItem)
                            .putExtra("WebUrl", NetUtil.getImageUrl(activity, storeInfo.followLink, 0, 0)), 60234);
                }
            }
        });
        int[] tabs = {R.id.pc_tab_products, R.id.pc_tab_dynamics, R.id.pc_tab_buyers};
        for (int i = 0; i < tabs.length; i++) {
            // The tabs map in order to kinds 2, 3 and 4. The copy is final so each anonymous
            // listener keeps its own kind.
            final int tabKid = KID_PRODUCTS + i;
            findViewById(tabs[i]).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    showList(tabKid);
                }
            });
        }
        // A single touch listener instance serves both lists.
        PersonalCenterTouchListener touch = new PersonalCenterTouchListener(this);
        listView.setOnTouchListener(touch);
        orderListView.setOnTouchListener(touch);
        AbsListView.OnScrollListener more = new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Fires only for a non-empty list whose last row is visible, that the list has not
                // marked as its last page, and while no load is showing the dialog. For example,
                // total 20, first 14 and visible 6 give 20 >= 20, so the next page is requested.
                if (total > 0 && first + visible >= total && !((PageListView) view).lastPage && !progressDialog.isShowing()) {
                    // Only the counter for the scrolled list moves; load then picks its task from
                    // kid, not from the view.
                    if (view == orderListView) {
                        orderPage++;
                    } else {
                        requestPage++;
                    }
                    load();
                }
            }
        };
        listView.setOnScrollListener(more);
        orderListView.setOnScrollListener(more);
        // HideTipRunnable runs on this view's handler 3 seconds after binding.
        handler.postDelayed(new HideTipRunnable(this), 3000);
        // This task and the first list load started by showList run on separate threads at the
        // same time.
        new Thread(new PersonalCenterPreloadTask(this)).start();
        showList(KID_PRODUCTS);
    }

    /** Shows the list of kind kid from its first page. */
    private void showList(int kid) {
        this.kid = kid;
        // Exactly one list is made visible, decided by the same test PullTracker uses.
        listView.setVisibility(kid == KID_PRODUCTS || kid == KID_DYNAMICS ? VISIBLE : GONE);
        orderListView.setVisibility(kid == KID_PRODUCTS || kid == KID_DYNAMICS ? GONE : VISIBLE);
        // Only listView's adapter and productList are cleared. orderListView's adapter and the
        // order lists are left as they were.
        listView.setAdapter(null);
        productList.clear();
        requestPage = 1;
        orderPage = 1;
        load();
    }

    /** Loads the shown list's requested page. */
    private void load() {
        // The dialog is shown before the thread starts, so a later scroll event cannot queue
        // another load; it stays up until something dismisses it.
        progressDialog.show();
        // Kind 2 uses PersonalCenterLoadRunnable, kind 3 uses SecondOrderListLoadTask, and any
        // other kind uses OrderListLoadTask, each on its own thread.
        if (kid == KID_PRODUCTS) {
            new Thread(new PersonalCenterLoadRunnable(this)).start();
        } else if (kid == KID_DYNAMICS) {
            new Thread(new SecondOrderListLoadTask(this)).start();
        } else {
            new Thread(new OrderListLoadTask(this)).start();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each new gesture measures its pull from zero.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pullTracker.distance = 0;
        }
        // The detector sees the event before the children do, so PullTracker counts movement even
        // when a list consumes it.
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /** Reloads the shown list from its first page. */
    public static void refresh(WeShopPersonalCenterView view) {
        // Stays true until setRefreshing clears it.
        view.refreshing = true;
        view.requestPage = 1;
        view.orderPage = 1;
        // Products go through a separate refresh runnable, so the dialog is shown here. Other
        // kinds reuse load, which shows the dialog itself.
        if (view.kid == KID_PRODUCTS) {
            view.progressDialog.show();
            new Thread(new PersonalCenterRefreshRunnable(view)).start();
        } else {
            view.load();
        }
    }

    /** Starts a refresh after the list was pulled down far enough. */
    public static void startRefresh(WeShopPersonalCenterView view) {
        view.refreshHint.setVisibility(VISIBLE);
        // Posting defers PersonalCenterRefreshTask to the handler's thread until the current event
        // finishes, by which time the hint is visible.
        view.handler.post(new PersonalCenterRefreshTask(view));
    }

    /**
     * Moves the header by changing its top margin: a positive dy pushes it down and a negative one
     * pulls it up. Calls add up, e.g. 0 then -30 then +10 leaves -20. The header's layout params
     * must be LinearLayout.LayoutParams, or the cast throws.
     */
    public static void scrollHeaderBy(WeShopPersonalCenterView view, int dy) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.headerView.getLayoutParams();
        params.topMargin += dy;
        view.headerView.setLayoutParams(params);
    }

    /** The products in rows of two. */
    public static ArrayList buildPairList(WeShopPersonalCenterView view, ArrayList products) {
        // Walks the products two at a time, so an odd count leaves a null on the right of the last
        // row. For example, 5 products give pairs (0,1), (2,3) and (4, null). Every element must
        // be a PersonalCenterItem, and an empty list gives no rows.
        ArrayList pairs = new ArrayList();
        for (int i = 0; i < products.size(); i += 2) {
            PersonalCenterPairItem pair = new PersonalCenterPairItem(view);
            pair.left = (PersonalCenterItem) products.get(i);
            pair.right = i + 1 < products.size() ? (PersonalCenterItem) products.get(i + 1) : null;
            pairs.add(pair);
        }
        return pairs;
    }

    /** How many pages of 20 items fills. */
    public static int countItems(WeShopPersonalCenterView view, ArrayList items) {
        // Takes the integer ceiling of size / 20: 0 items give 0 pages, 20 give 1, and 21 give 2.
        return (items.size() + 19) / 20;
    }

    /**
     * The static accessors below are how other classes read and replace this view's state. Those
     * that return views, or that reach through activity or personalInfo, only work after bindData.
     */
    public static ActionItem getActionItem(WeShopPersonalCenterView view) {
        return view.actionItem;
    }

    public static BaseActivity getActivity(WeShopPersonalCenterView view) {
        return view.activity;
    }

    public static TextView getBuyCountText(WeShopPersonalCenterView view) {
        return view.buyCountText;
    }

    public static TextView getBuyInfoText(WeShopPersonalCenterView view) {
        return view.buyInfoText;
    }

    public static int getCurrentPage(WeShopPersonalCenterView view) {
        return view.currentPage;
    }

    public static View getEmptyView(WeShopPersonalCenterView view) {
        return view.emptyView;
    }

    public static TextView getFansCountView(WeShopPersonalCenterView view) {
        return view.fansCountView;
    }

    public static Animation getFollowAnimation(WeShopPersonalCenterView view) {
        return view.followAnimation;
    }

    public static TextView getFollowButton(WeShopPersonalCenterView view) {
        return view.followButton;
    }

    public static ImageView getFollowIcon(WeShopPersonalCenterView view) {
        return view.followIcon;
    }

    public static Handler getHandler(WeShopPersonalCenterView view) {
        return view.handler;
    }

    public static View getHeaderView(WeShopPersonalCenterView view) {
        return view.headerView;
    }

    public static PageListView getListView(WeShopPersonalCenterView view) {
        return view.listView;
    }

    public static PersonalCenterOrderAdapter getOrderAdapter(WeShopPersonalCenterView view) {
        return view.orderAdapter;
    }

    public static ArrayList getOrderItems(WeShopPersonalCenterView view) {
        return view.orderItems;
    }

    public static ArrayList getOrderList(WeShopPersonalCenterView view) {
        return view.orderList;
    }

    public static PageListView getOrderListView(WeShopPersonalCenterView view) {
        return view.orderListView;
    }

    public static int getOrderPage(WeShopPersonalCenterView view) {
        return view.orderPage;
    }

    public static int getOrderPageCount(WeShopPersonalCenterView view) {
        return view.orderPageCount;
    }

    public static int getPageCount(WeShopPersonalCenterView view) {
        return view.pageCount;
    }

    public static PersonalCenterPairAdapter getPairAdapter(WeShopPersonalCenterView view) {
        return view.pairAdapter;
    }

    public static ArrayList getPairList(WeShopPersonalCenterView view) {
        return view.pairList;
    }

    public static OrderListPageResult.PersonalInfo getPersonalInfo(WeShopPersonalCenterView view) {
        return view.personalInfo;
    }

    public static ArrayList getProductList(WeShopPersonalCenterView view) {
        return view.productList;
    }

    public static ProgressDialog getProgressDialog(WeShopPersonalCenterView view) {
        return view.progressDialog;
    }

    public static PullTracker getPullTracker(WeShopPersonalCenterView view) {
        return view.pullTracker;
    }

    public static View getRefreshHint(WeShopPersonalCenterView view) {
        return view.refreshHint;
    }

    public static int getRequestPage(WeShopPersonalCenterView view) {
        return view.requestPage;
    }

    /**
     * Reads the screenWidth field of the bound activity.
     */
    public static int getScreenWidth(WeShopPersonalCenterView view) {
        return view.activity.screenWidth;
    }

    /**
     * Dereferences personalInfo, which bindData copies from the first answer.
     */
    public static OrderListPageResult.Shop getShop(WeShopPersonalCenterView view) {
        return view.personalInfo.shop;
    }

    public static OrderListPageResult.StoreInfo getStoreInfo(WeShopPersonalCenterView view) {
        return view.storeInfo;
    }

    public static View getTipView(WeShopPersonalCenterView view) {
        return view.tipView;
    }

    public static boolean isRefreshing(WeShopPersonalCenterView view) {
        return view.refreshing;
    }

    public static boolean isReloadOnResult(WeShopPersonalCenterView view) {
        return view.reloadOnResult;
    }

    public static void setCurrentPage(WeShopPersonalCenterView view, int page) {
        view.currentPage = page;
    }

    /**
     * Replaces the orderItems list itself, so a list fetched earlier with getOrderItems is no
     * longer the one the view holds.
     */
    public static void setItems(WeShopPersonalCenterView view, ArrayList items) {
        view.orderItems = items;
    }

    public static void setOrderAdapter(WeShopPersonalCenterView view, PersonalCenterOrderAdapter adapter) {
        view.orderAdapter = adapter;
    }

    public static void setOrderList(WeShopPersonalCenterView view, ArrayList list) {
        view.orderList = list;
    }

    public static void setOrderPage(WeShopPersonalCenterView view, int page) {
        view.orderPage = page;
    }

    public static void setOrderPageCount(WeShopPersonalCenterView view, int count) {
        view.orderPageCount = count;
    }

    public static void setPageCount(WeShopPersonalCenterView view, int count) {
        view.pageCount = count;
    }

    public static void setPairAdapter(WeShopPersonalCenterView view, PersonalCenterPairAdapter adapter) {
        view.pairAdapter = adapter;
    }

    public static void setPairList(WeShopPersonalCenterView view, ArrayList list) {
        view.pairList = list;
    }

    public static void setProductList(WeShopPersonalCenterView view, ArrayList list) {
        view.productList = list;
    }

    public static void setRefreshing(WeShopPersonalCenterView view, boolean refreshing) {
        view.refreshing = refreshing;
    }

    public static void setReloadOnResult(WeShopPersonalCenterView view, boolean reload) {
        view.reloadOnResult = reload;
    }

    public static void setRequestPage(WeShopPersonalCenterView view, int page) {
        view.requestPage = page;
    }

    public static void setResult(WeShopPersonalCenterView view, OrderListPageResult result) {
        view.result = result;
    }

    public static void setStoreInfo(WeShopPersonalCenterView view, OrderListPageResult.StoreInfo info) {
        view.storeInfo = info;
    }
}
