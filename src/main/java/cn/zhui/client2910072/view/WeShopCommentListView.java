/*
 * Lists comments page by page in a PageListView and sends new ones from the input box. setup
 * inflates the layout, then wires the send button, a pull-down gesture and the scroll listener,
 * and starts loading page 1 on a new thread. The load, refresh and submit tasks all run off the UI
 * thread and reach back through the static accessors. showCommentPage posts the list update
 * through the view's Handler. The loading flag keeps the scroll listener from starting another
 * page load until setLoading clears it.
 */
package cn.zhui.client2910072.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.component.PageListView;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.AdapterSource;
import unnamed.CommentListAdapter;
import unnamed.CommentListUpdateTask;
import unnamed.CommentLoadTask;
import unnamed.CommentPage;
import unnamed.CommentRefreshTask;
import unnamed.CommentSubmitTask;
import unnamed.LoadingDialog;

/**
 * The comments on an item, or on a shop when the action's type is 222, 20 a page, with a box to
 * write a comment or a reply.
 */
public class WeShopCommentListView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private PageListView listView;
    private EditText commentInput;
    private ImageView thumbUpIcon;
    private CommentListAdapter adapter;
    /**
     * Returned by getCommentList; this view never adds to it itself.
     */
    private ArrayList commentList = new ArrayList();
    private CommentPage commentPage;
    /**
     * Page numbers start at 1. The first load is page 1, and each scroll to the end adds one
     * before the next load starts.
     */
    private int currentPage = 1;
    private int pageCount;
    /**
     * Set here before each load is started and cleared only through setLoading.
     */
    private boolean loading;
    /**
     * True after a pull-down refresh starts and false after a next-page load starts; isRefreshing
     * exposes it.
     */
    private boolean refreshing;
    private boolean thumbUp;
    private String mentionText;
    private long replyAuthorId;
    private long replyCommentId;
    /**
     * Finger position at ACTION_DOWN, compared with the position at lift to detect a pull.
     */
    private float downY;
    private ProgressDialog progressDialog;
    private InputMethodManager inputMethodManager;
    /**
     * Bound to the looper of the thread that constructs the view, so runnables posted to it run on
     * that thread.
     */
    private Handler handler = new Handler();

    public WeShopCommentListView(Context context) {
        super(context);
    }

    /** Shows the comments that item's parameters name and loads their first page. */
    public void setup(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.actionItem = item;
        LayoutInflater.from(activity).inflate(R.layout.wsc_comment_list, this);
        listView = (PageListView) findViewById(R.id.comment_list);
        commentInput = (EditText) findViewById(R.id.comment_input);
        thumbUpIcon = (ImageView) findViewById(R.id.comment_thumbup);
        progressDialog = LoadingDialog.create(activity);
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        findViewById(R.id.comment_send).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Submitting runs on a new thread, off the UI thread.
                new Thread(new CommentSubmitTask(WeShopCommentListView.this)).start();
            }
        });
        listView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP && listView.getFirstVisiblePosition() == 0
                        && event.getY() - downY > 100) {
                    // A release counts as a pull only when the list is at its top and the finger
                    // moved down more than 100 pixels since ACTION_DOWN. For example, down at y=50
                    // and up at y=180 gives 130 and refreshes; up at y=140 gives 90 and does not.
                    refreshing = true;
                    new Thread(new CommentRefreshTask(WeShopCommentListView.this)).start();
                }
                // Returning false leaves the event to the list, so it still scrolls normally.
                return false;
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Fires when the last row is visible: first=10, visible=10, total=20 gives 20 >=
                // 20. total > 0 skips an empty list, and lastPage and loading stop loads past the
                // end or while one is running.
                if (total > 0 && first + visible >= total && !listView.lastPage && !loading) {
                    loading = true;
                    refreshing = false;
                    // The page number is advanced before the task starts, so getCurrentPage
                    // already returns the new page when the task runs.
                    currentPage++;
                    new Thread(new CommentLoadTask(WeShopCommentListView.this)).start();
                }
            }
        });
        // Setting loading before the first load keeps the scroll listener from starting page 2
        // while page 1 is still loading.
        loading = true;
        new Thread(new CommentLoadTask(this)).start();
    }

    public static ActionItem getActionItem(WeShopCommentListView view) {
        return view.actionItem;
    }

    public static BaseActivity getActivity(WeShopCommentListView view) {
        return view.activity;
    }

    public static CommentListAdapter getAdapter(WeShopCommentListView view) {
        return view.adapter;
    }

    public static AdapterSource getAdapterSource(WeShopCommentListView view) {
        return null;
    }

    public static EditText getCommentInput(WeShopCommentListView view) {
        return view.commentInput;
    }

    public static ArrayList getCommentList(WeShopCommentListView view) {
        return view.commentList;
    }

    public static CommentPage getCommentPage(WeShopCommentListView view) {
        return view.commentPage;
    }

    public static int getCurrentPage(WeShopCommentListView view) {
        return view.currentPage;
    }

    public static Handler getHandler(WeShopCommentListView view) {
        return view.handler;
    }

    public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
        return view.inputMethodManager;
    }

    public static PageListView getListView(WeShopCommentListView view) {
        return view.listView;
    }

    public static String getMentionText(WeShopCommentListView view) {
        return view.mentionText;
    }

    public static int getPageCount(WeShopCommentListView view) {
        return view.pageCount;
    }

    public static ProgressDialog getProgressDialog(WeShopCommentListView view) {
        return view.progressDialog;
    }

    public static long getReplyAuthorId(WeShopCommentListView view) {
        return view.replyAuthorId;
    }

    public static long getReplyCommentId(WeShopCommentListView view) {
        return view.replyCommentId;
    }

    public static ImageView getThumbUpIcon(WeShopCommentListView view) {
        return view.thumbUpIcon;
    }

    public static boolean isRefreshing(WeShopCommentListView view) {
        return view.refreshing;
    }

    public static boolean isThumbUp(WeShopCommentListView view) {
        return view.thumbUp;
    }

    public static void setAdapter(WeShopCommentListView view, CommentListAdapter adapter) {
        view.adapter = adapter;
    }

    public static void setCommentPage(WeShopCommentListView view, CommentPage page) {
        view.commentPage = page;
    }

    public static void setCurrentPage(WeShopCommentListView view, int page) {
        view.currentPage = page;
    }

    public static void setLoading(WeShopCommentListView view, boolean loading) {
        view.loading = loading;
    }

    public static void setMentionText(WeShopCommentListView view, String text) {
        view.mentionText = text;
    }

    public static void setPageCount(WeShopCommentListView view, int count) {
        view.pageCount = count;
    }

    public static void setReplyAuthorId(WeShopCommentListView view, long id) {
        view.replyAuthorId = id;
    }

    public static void setReplyCommentId(WeShopCommentListView view, long id) {
        view.replyCommentId = id;
    }

    /** Shows the stored page in the list, on the UI thread. */
    public static void showCommentPage(WeShopCommentListView view) {
        // Can be called from any thread, because the update is posted to handler and runs on its
        // looper's thread.
        view.handler.post(new CommentListUpdateTask(view));
    }

    public static void showMessage(WeShopCommentListView view, BaseActivity activity, String message) {
        ActionHelper.showMessage(activity, message, null);
    }
}
