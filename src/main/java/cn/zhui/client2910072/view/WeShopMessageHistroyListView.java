/*
 * Inflates the chat layout and hands the work to helper objects, each given this view: a send
 * listener on the send button, a scroll listener on the list, and a load task. bindMessage stores
 * the first page and the action item, installs the activity's two listeners, then posts
 * HistoryRefreshRunnable on uiHandler to draw the page. The helpers keep paging in the page,
 * pageCount and loading fields and in the two time strings, through the static accessors. The
 * preview panel's views are only looked up here and handed to the helpers.
 */
package cn.zhui.client2910072.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.component.MessageInputBar;
import unnamed.ActionItem;
import unnamed.ActivityFinishListener;
import unnamed.ActivityResultCloser;
import unnamed.ChatErrorDismissListener;
import unnamed.HistoryLoadTask;
import unnamed.HistoryRefreshRunnable;
import unnamed.HistoryScrollListener;
import unnamed.MessageAdapter;
import unnamed.NoOpClickListener;
import unnamed.SendMessageListener;
import unnamed.SendResult;

/**
 * A chat with one user: the last messages, older ones on scrolling up, and a bar to send more.
 */
public class WeShopMessageHistroyListView extends RelativeLayout {
    /**
     * Public, unlike the other fields, and never assigned in this class; the helpers set it and
     * read it.
     */
    public MessageAdapter adapter;
    private BaseActivity activity;
    private ActionItem actionItem;
    /**
     * bindMessage sets it to the first page, and setHistoryResult swaps in later results; the
     * refresh runnable and getGoodsList read it.
     */
    private SendResult historyResult;
    /**
     * Messages drawn in the list; the helpers fill it through getMessages.
     */
    private final ArrayList messages = new ArrayList();
    private final ListView listView;
    private final MessageInputBar inputBar;
    private final View previewPanel;
    private final ImageView previewImage;
    private final ImageView previewArrow;
    private final TextView previewName;
    private final TextView previewDescription;
    private final View previewClose;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Handler() with no argument binds to the thread that creates the view, so posts run on that
     * thread.
     */
    private final Handler uiHandler = new Handler();
    /**
     * Built during field initialisation, before the constructor body looks up the views, so its
     * own constructor sees those fields still null.
     */
    private final HistoryLoadTask loadTask = new HistoryLoadTask(this);
    /**
     * Two time strings kept for the helpers through their getters and setters; both are null until
     * set.
     */
    private String firstTime;
    private String lastTime;
    /**
     * 1-based: the first page is 1, and nextPage moves on by one.
     */
    private int page = 1;
    private int pageCount;
    /**
     * The helpers set this around a load and read it back through isLoading; this class never
     * changes it itself.
     */
    private boolean loading;

    public WeShopMessageHistroyListView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.message_history, this);
        listView = (ListView) findViewById(R.id.message_history_list);
        inputBar = (MessageInputBar) findViewById(R.id.message_input_bar);
        previewPanel = findViewById(R.id.message_preview_panel);
        previewImage = (ImageView) findViewById(R.id.message_preview_image);
        previewArrow = (ImageView) findViewById(R.id.message_preview_arrow);
        previewName = (TextView) findViewById(R.id.message_preview_name);
        previewDescription = (TextView) findViewById(R.id.message_preview_description);
        previewClose = findViewById(R.id.message_preview_close);
        // Setting any click listener makes the panel clickable, so taps on it stop there instead
        // of reaching views behind it.
        previewPanel.setOnClickListener(new NoOpClickListener(this));
        findViewById(R.id.message_input_send).setOnClickListener(new SendMessageListener(this));
        listView.setOnScrollListener(new HistoryScrollListener(this));
    }

    /** Shows message, the chat's first page, for the chat that item opens. */
    public void bindMessage(BaseActivity activity, SendResult message, ActionItem item) {
        this.activity = activity;
        this.actionItem = item;
        this.historyResult = message;
        // Both activity hooks are replaced, so whatever the activity held there before is dropped.
        activity.finishListener = new ActivityResultCloser(this);
        activity.resultListener = new ActivityFinishListener(this);
        // Draws the first page the same way a later load does.
        onHistoryLoaded(this);
    }

    /** Shows the page just loaded. */
    public static void onHistoryLoaded(WeShopMessageHistroyListView v) {
        // Posted rather than run directly, so the drawing happens on uiHandler's thread even when
        // a load finishes on another one.
        v.uiHandler.post(new HistoryRefreshRunnable(v));
    }

    public static ActionItem getActionItem(WeShopMessageHistroyListView v) { return v.actionItem; }

    public static BaseActivity getActivity(WeShopMessageHistroyListView v) { return v.activity; }

    public static SimpleDateFormat getDateFormat(WeShopMessageHistroyListView v) { return v.dateFormat; }

    public static String getFirstTime(WeShopMessageHistroyListView v) { return v.firstTime; }

    public static void setFirstTime(WeShopMessageHistroyListView v, String time) { v.firstTime = time; }

    public static String getLastTime(WeShopMessageHistroyListView v) { return v.lastTime; }

    public static void setLastTime(WeShopMessageHistroyListView v, String time) { v.lastTime = time; }

    /**
     * Reads goods from the current result, so it needs bindMessage to have run first.
     */
    public static ArrayList getGoodsList(WeShopMessageHistroyListView v) { return v.historyResult.goods; }

    public static SendResult getHistoryResult(WeShopMessageHistroyListView v) { return v.historyResult; }

    public static void setHistoryResult(WeShopMessageHistroyListView v, SendResult result) { v.historyResult = result; }

    public static MessageInputBar getInputBar(WeShopMessageHistroyListView v) { return v.inputBar; }

    public static ListView getListView(WeShopMessageHistroyListView v) { return v.listView; }

    public static HistoryLoadTask getLoadTask(WeShopMessageHistroyListView v) { return v.loadTask; }

    public static ArrayList getMessages(WeShopMessageHistroyListView v) { return v.messages; }

    public static int getPage(WeShopMessageHistroyListView v) { return v.page; }

    public static void setPage(WeShopMessageHistroyListView v, int page) { v.page = page; }

    public static void nextPage(WeShopMessageHistroyListView v) { v.page++; }

    public static int getPageCount(WeShopMessageHistroyListView v) { return v.pageCount; }

    public static void setPageCount(WeShopMessageHistroyListView v, int count) { v.pageCount = count; }

    public static ImageView getPreviewArrow(WeShopMessageHistroyListView v) { return v.previewArrow; }

    public static View getPreviewClose(WeShopMessageHistroyListView v) { return v.previewClose; }

    public static TextView getPreviewDescription(WeShopMessageHistroyListView v) { return v.previewDescription; }

    public static ImageView getPreviewImage(WeShopMessageHistroyListView v) { return v.previewImage; }

    public static TextView getPreviewName(WeShopMessageHistroyListView v) { return v.previewName; }

    public static View getPreviewPanel(WeShopMessageHistroyListView v) { return v.previewPanel; }

    public static Handler getUiHandler(WeShopMessageHistroyListView v) { return v.uiHandler; }

    public static boolean isLoading(WeShopMessageHistroyListView v) { return v.loading; }

    public static void setLoading(WeShopMessageHistroyListView v, boolean loading) { v.loading = loading; }

    public static void showError(WeShopMessageHistroyListView v, Context ctx, String message) {
        // The OK button runs ChatErrorDismissListener with this view.
        new AlertDialog.Builder(ctx).setMessage(message).setPositiveButton(android.R.string.ok, new ChatErrorDismissListener(v)).show();
    }
}
