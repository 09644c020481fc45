/*
 * Inflates the conversation list and acts as its own scroll listener, passing each scroll on to
 * LastListScrollListener. setData keeps the first result, installs the activity's result listener
 * and calls onMessagesLoaded. That method copies pageCount, clears loading and posts
 * MessageListLoader on uiHandler to draw the page. The helpers keep the page and loading state and
 * swap in results through the static accessors. The adapter stays null until setAdapter is called.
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
import unnamed.LastListActivityResultListener;
import unnamed.LastListLoadTask;
import unnamed.LastListScrollListener;
import unnamed.MessageListAdapter;
import unnamed.MessageListLoader;
import unnamed.MessageLoadResult;

/**
 * The user's recent conversations, 20 a page, more loading at the end of the list.
 */
public class WeShopMessageLastListView extends LinearLayout implements AbsListView.OnScrollListener {
    private BaseActivity activity;
    private final LayoutInflater inflater;
    private final ListView listView;
    /**
     * A footer below the list; showError hides it.
     */
    private final View footerView;
    private MessageListAdapter adapter;
    private final ArrayList messages = new ArrayList();
    /**
     * The last page fetched; onMessagesLoaded reads its pageCount, so it must be set before that
     * call.
     */
    private MessageLoadResult lastResult;
    /**
     * 1-based page number; nextPage steps it by one.
     */
    private int page = 1;
    private int pageCount;
    private boolean loading;
    private final Handler uiHandler = new Handler();
    /**
     * Both are built in field initialisers, before the constructor looks up the views, so their
     * constructors see listView and footerView still null.
     */
    private final LastListLoadTask loadTask = new LastListLoadTask(this);
    private final LastListScrollListener scrollListener = new LastListScrollListener(this);

    public WeShopMessageLastListView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.message_last_list, this);
        listView = (ListView) findViewById(R.id.message_last_list);
        footerView = findViewById(R.id.message_last_footer);
        // This view itself listens, and forwards to scrollListener without the AbsListView
        // argument.
        listView.setOnScrollListener(this);
    }

    /** Shows result, the first page. */
    public void setData(BaseActivity activity, MessageLoadResult result) {
        this.activity = activity;
        this.lastResult = result;
        // Replaces any result listener the activity had.
        activity.activityResultListener = new LastListActivityResultListener(this);
        onMessagesLoaded(this);
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /** Shows the page just loaded. */
    public static void onMessagesLoaded(WeShopMessageLastListView v) {
        // pageCount is refreshed from each result before drawing. loading is cleared here rather
        // than by the drawing runnable, so the next scroll can start a load as soon as this
        // returns.
        v.pageCount = v.lastResult.pageCount;
        v.loading = false;
        // Posted so the list is changed on uiHandler's thread, the thread that created the view.
        v.uiHandler.post(new MessageListLoader(v));
    }

    public static BaseActivity getActivity(WeShopMessageLastListView v) { return v.activity; }

    public static MessageListAdapter getAdapter(WeShopMessageLastListView v) { return v.adapter; }

    public static void setAdapter(WeShopMessageLastListView v, MessageListAdapter adapter) { v.adapter = adapter; }

    public static View getFooterView(WeShopMessageLastListView v) { return v.footerView; }

    public static LayoutInflater getInflater(WeShopMessageLastListView v) { return v.inflater; }

    public static MessageLoadResult getLastResult(WeShopMessageLastListView v) { return v.lastResult; }

    public static void setLastResult(WeShopMessageLastListView v, MessageLoadResult result) { v.lastResult = result; }

    public static ListView getListView(WeShopMessageLastListView v) { return v.listView; }

    public static LastListLoadTask getLoadTask(WeShopMessageLastListView v) { return v.loadTask; }

    public static ArrayList getMessages(WeShopMessageLastListView v) { return v.messages; }

    public static int getPage(WeShopMessageLastListView v) { return v.page; }

    public static void setPage(WeShopMessageLastListView v, int page) { v.page = page; }

    public static void nextPage(WeShopMessageLastListView v) { v.page++; }

    public static int getPageCount(WeShopMessageLastListView v) { return v.pageCount; }

    public static Handler getUiHandler(WeShopMessageLastListView v) { return v.uiHandler; }

    public static boolean isLoading(WeShopMessageLastListView v) { return v.loading; }

    public static void setLoading(WeShopMessageLastListView v, boolean loading) { v.loading = loading; }

    public static void showError(WeShopMessageLastListView v, Context ctx, String message) {
        // Hides the footer before showing the error; the OK button only closes the dialog.
        v.footerView.setVisibility(View.GONE);
        new AlertDialog.Builder(ctx).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
