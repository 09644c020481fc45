/*
 * Builds a paged list in setData from the first page, then shares the page counters and a loading
 * flag between two triggers. One is a downward drag of more than 100 pixels that starts while the
 * first row is showing; it starts DynamicRefreshRunnable on a new thread. The other is scrolling
 * to the last row, which bumps currentPage and starts DynamicLoadMoreRunnable. The runnables reach
 * the view's state through the static accessors, and loading stays true until finishLoading clears
 * it, so no second load starts meanwhile. handler is created with no looper argument, so it posts
 * to the thread that built the view.
 */
package cn.zhui.client2910072.view;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.component.PageListView;
import unnamed.ActionHelper;
import unnamed.DynamicItem;
import unnamed.DynamicLoadMoreRunnable;
import unnamed.DynamicPage;
import unnamed.DynamicRefreshRunnable;
import unnamed.FriendDynamicAdapter;

/**
 * The friends' feed: pages of dynamics, pulled down to refresh and scrolled to the end for more.
 */
public class WeShopFriendDynamicView extends RelativeLayout {
    private BaseActivity activity;
    private PageListView listView;
    private FriendDynamicAdapter adapter;
    /**
     * Rows handed to the adapter and read by the click listener by position; appendItems adds to
     * the end of it.
     */
    private ArrayList items = new ArrayList();
    private int currentPage;
    private int pageCount;
    /**
     * Set before either background load starts and cleared only by finishLoading; while it is
     * true, neither the pull gesture nor the scroll end starts another load.
     */
    private boolean loading;
    /**
     * Y of the last ACTION_DOWN, from which ACTION_UP measures how far the finger was pulled.
     */
    private float downY;
    private Handler handler = new Handler();

    public WeShopFriendDynamicView(Context context) {
        super(context);
    }

    /** Shows page, the feed's first page. */
    public void setData(BaseActivity activity, DynamicPage page) {
        this.activity = activity;
        currentPage = page.paging.pageNo;
        pageCount = page.paging.pageCount;
        listView = new PageListView(activity);
        // Marks whether more pages follow: page 3 of 3 sets it true, and the scroll listener then
        // never loads more.
        listView.lastPage = currentPage == pageCount;
        addView(listView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Rows are appended before the adapter is built, so its first layout already shows page
        // one.
        appendItems(this, page.items);
        adapter = new FriendDynamicAdapter(this, activity, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView parent, View row, int position, long id) {
                // position is used directly as an index into items to find the action to open.
                ActionHelper.open(WeShopFriendDynamicView.this.activity, ((DynamicItem) items.get(position)).action, null);
            }
        });
        listView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // A pull counts when the finger lifts more than 100 pixels below where it went
                // down, with row 0 showing. Down at 200 and up at 350 gives 150 and starts a
                // refresh; up at 280 gives 80 and does nothing.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP && listView.getFirstVisiblePosition() == 0
                        && event.getY() - downY > 100 && !loading) {
                    loading = true;
                    new Thread(new DynamicRefreshRunnable(WeShopFriendDynamicView.this)).start();
                }
                // Returns false, so the list still scrolls and handles taps itself.
                return false;
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Fires once the last row is visible: with 10 rows, first 6 and 4 visible gives 10
                // >= 10. The total > 0 test keeps an empty list from counting as scrolled to its
                // end.
                if (total > 0 && first + visible >= total && !listView.lastPage && !loading) {
                    loading = true;
                    // currentPage moves to the page to fetch before the thread starts, so the
                    // runnable can read the new number through getCurrentPage.
                    currentPage++;
                    new Thread(new DynamicLoadMoreRunnable(WeShopFriendDynamicView.this)).start();
                }
            }
        });
    }

    public static void appendItems(WeShopFriendDynamicView view, ArrayList list) {
        view.items.addAll(list);
    }

    public static void finishLoading(WeShopFriendDynamicView view) {
        view.loading = false;
    }

    public static BaseActivity getActivity(WeShopFriendDynamicView view) {
        return view.activity;
    }

    public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView view) {
        return view.adapter;
    }

    public static int getCurrentPage(WeShopFriendDynamicView view) {
        return view.currentPage;
    }

    public static Handler getHandler(WeShopFriendDynamicView view) {
        return view.handler;
    }

    public static ArrayList getItems(WeShopFriendDynamicView view) {
        return view.items;
    }

    /**
     * Returns the list itself, whose lastPage flag tells whether more pages are left.
     */
    public static PageListView getLoadState(WeShopFriendDynamicView view) {
        return view.listView;
    }

    public static int getPageCount(WeShopFriendDynamicView view) {
        return view.pageCount;
    }

    public static void setCurrentPage(WeShopFriendDynamicView view, int page) {
        view.currentPage = page;
    }

    public static void setPageCount(WeShopFriendDynamicView view, int count) {
        view.pageCount = count;
    }
}
