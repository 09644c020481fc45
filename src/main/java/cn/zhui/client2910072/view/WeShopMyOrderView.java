/*
 * Inflates the order list and watches its scrolling. When the last row shows, no load is running
 * and page is below pageResult.pageCount, it bumps page, shows the progress view and starts
 * MyOrderHolder on a new thread. setOrders stores the first page and runs MyOrderLoadRunnable on
 * the calling thread to draw it. The helpers share the item list, adapter, page result and
 * main-looper handler through the static accessors, and this view passes itself as their
 * AdapterSource.
 */
package cn.zhui.client2910072.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.component.LayoutRelative;
import unnamed.ActionItem;
import unnamed.AdapterSource;
import unnamed.MyOrderAdapter;
import unnamed.MyOrderHolder;
import unnamed.MyOrderLoadRunnable;
import unnamed.OrderRequest;

/**
 * The user's orders, page by page: the next page loads when the list is scrolled to its end.
 */
public class WeShopMyOrderView extends RelativeLayout implements AdapterSource {
    private final BaseActivity activity;
    private final ActionItem actionItem;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ListView listView;
    private final View progressView;
    private final ArrayList items = new ArrayList();
    private MyOrderAdapter orderAdapter;
    /**
     * The last result, whose pageCount caps paging. It is null until setOrders, which keeps the
     * scroll listener from loading anything before then.
     */
    private OrderRequest pageResult;
    private int page = 1;
    /**
     * Set when a load starts; only setLoading clears it.
     */
    private boolean loading;

    public WeShopMyOrderView(BaseActivity activity, ActionItem actionItem) {
        super(activity);
        this.activity = activity;
        this.actionItem = actionItem;
        inflate(activity, R.layout.wsshop_my_order, this);
        listView = (ListView) findViewById(R.id.wsmyorder_list);
        progressView = findViewById(R.id.wsmyorder_progress);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            public void onScroll(AbsListView view, int first, int visible, int total) {
                // With pageCount 3, page 2 loads page 3 and page 3 stops further loads. The null
                // check covers scrolls that happen before setOrders.
                if (total > 0 && first + visible >= total && !loading && pageResult != null && page < pageResult.pageCount) {
                    loading = true;
                    // page is bumped before the thread starts, so the runnable reads the number to
                    // fetch through getPage.
                    page++;
                    progressView.setVisibility(View.VISIBLE);
                    new Thread(new MyOrderHolder(WeShopMyOrderView.this)).start();
                }
            }
        });
    }

    /** Shows the first page, loaded before the list opened. */
    public void setOrders(OrderRequest order) {
        pageResult = order;
        // Resets paging, so a second call starts over at page 1.
        page = 1;
        // run() is called directly, so it executes on the caller's thread rather than on a new
        // one.
        new MyOrderLoadRunnable(this).run();
    }

    public static BaseActivity getActivity(WeShopMyOrderView v) {
        return v.activity;
    }

    public static ActionItem getActionItem(WeShopMyOrderView v) {
        return v.actionItem;
    }

    public static Handler getHandler(WeShopMyOrderView v) {
        return v.handler;
    }

    public static LayoutRelative getContainer(WeShopMyOrderView v) {
        // The activity's content layout, read on each call.
        return v.activity.contentLayout;
    }

    public static ListView getListView(WeShopMyOrderView v) {
        return v.listView;
    }

    public static View getProgressView(WeShopMyOrderView v) {
        return v.progressView;
    }

    public static ArrayList getItems(WeShopMyOrderView v) {
        return v.items;
    }

    public static AdapterSource getAdapterSource(WeShopMyOrderView v) {
        // Returns the view itself, as the AdapterSource it implements.
        return v;
    }

    public static MyOrderAdapter getOrderAdapter(WeShopMyOrderView v) {
        return v.orderAdapter;
    }

    public static void setOrderAdapter(WeShopMyOrderView v, MyOrderAdapter adapter) {
        v.orderAdapter = adapter;
    }

    public static OrderRequest getPageResult(WeShopMyOrderView v) {
        return v.pageResult;
    }

    public static void setPageResult(WeShopMyOrderView v, OrderRequest result) {
        v.pageResult = result;
    }

    public static int getPage(WeShopMyOrderView v) {
        return v.page;
    }

    public static void setLoading(WeShopMyOrderView v, boolean flag) {
        v.loading = flag;
    }

    public static void showMessage(WeShopMyOrderView v, BaseActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
