/*
 * Builds the detail screen for one product from an ItemDetailResult. The constructor inflates the
 * layout and keeps its widgets in final fields. init then fills them from the result, starts the
 * gallery's auto-scroll thread, attaches a separate listener object to each button and tab,
 * registers a destroy callback on the activity, and hands the result to a DetailRefresher. Those
 * listeners and tasks work on the page through the static accessors, which expose the widgets and
 * the shared reply, target, animation and scroll state. setTab keeps one of the three panels
 * visible and selects its tab.
 */
package cn.zhui.client2910072.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.component.AutoGallery;
import cn.zhui.client2910072.component.MyRange;
import unnamed.ActionItem;
import unnamed.AlbumItemClickListener;
import unnamed.AutoScrollRunnable;
import unnamed.CartCountTask;
import unnamed.CommentAdapter;
import unnamed.CommentSubmitListener;
import unnamed.ConsultClickListener;
import unnamed.ContactClickListener;
import unnamed.DetailPageClickListener;
import unnamed.DetailRefresher;
import unnamed.ProductExpandClickListener;
import unnamed.FavoriteButtonListener;
import unnamed.FirstShopClickListener;
import unnamed.FirstTabClickListener;
import unnamed.ItemDetailResult;
import unnamed.LoadingDialog;
import unnamed.PicturesClickListener;
import unnamed.PriceUpdateListener;
import unnamed.RecommendLoadTask;
import unnamed.SecondShopClickListener;
import unnamed.SecondTabClickListener;
import unnamed.ProductShareClickListener;
import unnamed.TaskCancelCallback;
import unnamed.ThumbnailAdapter;
import unnamed.WeShopDetailAdapter;

/**
 * A product's page: its pictures, price and quantity, who favourited it, its first comments, its
 * shops and links.
 */
public class WeShopDetailPageView extends RelativeLayout {
    /**
     * Parallel to PANEL_IDS: the tab at each index goes with the panel at the same index, so both
     * arrays must keep the same length and order.
     */
    private static final int[] TAB_IDS = {R.id.detail_tab_comments, R.id.detail_tab_first, R.id.detail_tab_second};
    private static final int[] PANEL_IDS = {R.id.detail_panel_comments, R.id.detail_panel_shops, R.id.detail_panel_links};
    private BaseActivity activity;
    private ActionItem actionItem;
    private ItemDetailResult detail;
    /**
     * Created with the view, so it is bound to the constructing thread's looper. Listeners and
     * tasks get it through getHandler.
     */
    private final Handler handler = new Handler();
    private final AutoGallery gallery;
    private final ScrollView scrollView;
    private final TextView totalPriceText;
    private final MyRange countPicker;
    private final ImageView favoriteIcon;
    private final View favoriteLayout;
    private final GridView favoriteGrid;
    private final View moreFavoritesView;
    private final TextView cartCountView;
    private final ListView commentList;
    private final EditText commentInput;
    private final ImageView expandArrow;
    private final View expandPanel;
    private ThumbnailAdapter favoriteAdapter;
    private CommentAdapter commentAdapter;
    private CartCountTask cartTask;
    private RecommendLoadTask recommendTask;
    private LoadingDialog progressDialog;
    private String replyPrefix;
    private long targetId;
    private long targetUserId;
    private boolean animating;
    /**
     * Starts as Boolean.TRUE, not null, so isCollapsed returns a value before setCollapsed is
     * first called.
     */
    private Boolean collapsed = Boolean.TRUE;
    private boolean scrollingBack;
    /**
     * The auto-scroll thread that init starts; getScrollThread exposes it.
     */
    private Thread scrollThread;
    private boolean userScrolled;

    public WeShopDetailPageView(Context context) {
        super(context);
        // The widgets can only be looked up after inflating. Each final field below is assigned
        // here once and never replaced.
        LayoutInflater.from(context).inflate(R.layout.detail_page, this);
        gallery = (AutoGallery) findViewById(R.id.detail_gallery);
        scrollView = (ScrollView) findViewById(R.id.detail_scroll);
        totalPriceText = (TextView) findViewById(R.id.detail_total);
        countPicker = (MyRange) findViewById(R.id.detail_count);
        favoriteIcon = (ImageView) findViewById(R.id.detail_favorite);
        favoriteLayout = findViewById(R.id.detail_favorites);
        favoriteGrid = (GridView) findViewById(R.id.detail_favorite_grid);
        moreFavoritesView = findViewById(R.id.detail_favorite_more);
        cartCountView = (TextView) findViewById(R.id.detail_cart_count);
        commentList = (ListView) findViewById(R.id.detail_comment_list);
        commentInput = (EditText) findViewById(R.id.detail_comment_input);
        expandArrow = (ImageView) findViewById(R.id.detail_expand_arrow);
        expandPanel = findViewById(R.id.detail_expand_panel);
    }

    /** Shows result, the page of the product that item opened. */
    public void init(BaseActivity activity, ActionItem item, ItemDetailResult result) {
        this.activity = activity;
        this.actionItem = item;
        this.detail = result;
        progressDialog = LoadingDialog.create(activity);
        ((TextView) findViewById(R.id.detail_title)).setText(result.item.title);
        ((TextView) findViewById(R.id.detail_price)).setText(result.item.priceInfo.format());
        // The gallery adapter gets this page and the picture list, and clicks on a picture go to
        // an AlbumItemClickListener built on this page.
        gallery.setAdapter(new WeShopDetailAdapter(this, result.item.pictures));
        gallery.setOnItemClickListener(new AlbumItemClickListener(this));
        // The auto-scroll runnable gets its own thread, and a new one is started on each init
        // call.
        scrollThread = new Thread(new AutoScrollRunnable(this));
        scrollThread.start();
        // Changing the count notifies a PriceUpdateListener built on this page.
        countPicker.setOnChange(new PriceUpdateListener(this));
        // Until the count first changes, the total shows the same text as the unit price line.
        totalPriceText.setText(result.item.priceInfo.format());
        // The icon shows the item's favorited flag as it was when the result was loaded.
        favoriteIcon.setImageResource(result.item.favorited ? R.drawable.detail_favorited : R.drawable.detail_not_favorited);
        favoriteIcon.setOnClickListener(new FavoriteButtonListener(this));
        // Shows favoriteCount now. Being static and public, it can be called again when the count
        // changes.
        updateFavoriteState(this);
        // The grid shows the favourites list from the result, while the count text comes from
        // favoriteCount.
        favoriteAdapter = new ThumbnailAdapter(this, result.item.favorites);
        favoriteGrid.setAdapter(favoriteAdapter);
        // The favourites row is hidden when the list is empty.
        favoriteLayout.setVisibility(result.item.favorites.size() > 0 ? VISIBLE : GONE);
        // The more link appears only for more than six favourites: 7 shows it and 6 hides it. It
        // depends on favoriteCount, not on the size of the favourites list.
        moreFavoritesView.setVisibility(result.item.favoriteCount > 6 ? VISIBLE : GONE);
        commentAdapter = new CommentAdapter(this, result.comments.list);
        commentList.setAdapter(commentAdapter);
        findViewById(R.id.detail_comment_send).setOnClickListener(new CommentSubmitListener(this));
        findViewById(R.id.detail_comments_link).setOnClickListener(new ContactClickListener(this));
        findViewById(R.id.detail_pictures).setOnClickListener(new PicturesClickListener(this));
        findViewById(R.id.detail_consult).setOnClickListener(new ConsultClickListener(this));
        findViewById(R.id.detail_share).setOnClickListener(new ProductShareClickListener(this));
        findViewById(R.id.detail_shop_first).setOnClickListener(new FirstShopClickListener(this));
        findViewById(R.id.detail_shop_second).setOnClickListener(new SecondShopClickListener(this));
        findViewById(R.id.detail_link).setOnClickListener(new DetailPageClickListener(this));
        // Only the comments tab calls setTab directly; the other two tabs get their own listener
        // objects.
        findViewById(R.id.detail_tab_comments).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                setTab(0);
            }
        });
        findViewById(R.id.detail_tab_first).setOnClickListener(new FirstTabClickListener(this));
        findViewById(R.id.detail_tab_second).setOnClickListener(new SecondTabClickListener(this));
        expandArrow.setOnClickListener(new ProductExpandClickListener(this));
        // Replaces the activity's destroy callback with one built on this page.
        activity.destroyListener = new TaskCancelCallback(this);
        // The page opens on the comments panel, with the shops and links panels hidden.
        setTab(0);
        // Called directly on this thread as the last step, after every widget and listener above
        // is set.
        new DetailRefresher(this, result).call();
    }

    /** Shows panel index (0 comments, 1 shops, 2 links) and marks its tab. */
    public void setTab(int index) {
        // Loops over PANEL_IDS, so an index outside 0..2 hides every panel and selects no tab.
        for (int i = 0; i < PANEL_IDS.length; i++) {
            findViewById(PANEL_IDS[i]).setVisibility(i == index ? VISIBLE : GONE);
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
    }

    public static BaseActivity getActivity(WeShopDetailPageView v) { return v.activity; }

    public static ItemDetailResult getDetail(WeShopDetailPageView v) { return v.detail; }

    public static Handler getHandler(WeShopDetailPageView v) { return v.handler; }

    public static AutoGallery getGallery(WeShopDetailPageView v) { return v.gallery; }

    public static TextView getCartCountView(WeShopDetailPageView v) { return v.cartCountView; }

    public static CartCountTask getCartTask(WeShopDetailPageView v) { return v.cartTask; }

    public static void setCartTask(WeShopDetailPageView v, CartCountTask task) { v.cartTask = task; }

    public static RecommendLoadTask getRecommendTask(WeShopDetailPageView v) { return v.recommendTask; }

    public static void setRecommendTask(WeShopDetailPageView v, RecommendLoadTask task) { v.recommendTask = task; }

    public static CommentAdapter getCommentAdapter(WeShopDetailPageView v) { return v.commentAdapter; }

    public static void setCommentAdapter(WeShopDetailPageView v, CommentAdapter adapter) { v.commentAdapter = adapter; }

    public static EditText getCommentInput(WeShopDetailPageView v) { return v.commentInput; }

    public static ListView getCommentList(WeShopDetailPageView v) { return v.commentList; }

    public static MyRange getCountPicker(WeShopDetailPageView v) { return v.countPicker; }

    public static ImageView getExpandArrow(WeShopDetailPageView v) { return v.expandArrow; }

    public static View getExpandPanel(WeShopDetailPageView v) { return v.expandPanel; }

    public static ThumbnailAdapter getFavoriteAdapter(WeShopDetailPageView v) { return v.favoriteAdapter; }

    public static void setFavoriteAdapter(WeShopDetailPageView v, ThumbnailAdapter adapter) { v.favoriteAdapter = adapter; }

    public static GridView getFavoriteGrid(WeShopDetailPageView v) { return v.favoriteGrid; }

    public static ImageView getFavoriteIcon(WeShopDetailPageView v) { return v.favoriteIcon; }

    public static View getFavoriteLayout(WeShopDetailPageView v) { return v.favoriteLayout; }

    public static View getMoreFavoritesView(WeShopDetailPageView v) { return v.moreFavoritesView; }

    public static InputMethodManager getInputManager(WeShopDetailPageView v) {
        // Looks the service up from the activity on each call, so it works only after init has set
        // the activity.
        return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * This and the other accessors that read detail throw NullPointerException if called before
     * init.
     */
    public static long getItemId(WeShopDetailPageView v) { return v.detail.item.itemId; }

    public static double getPrice(WeShopDetailPageView v) { return v.detail.item.priceInfo.price; }

    public static LoadingDialog getProgressDialog(WeShopDetailPageView v) { return v.progressDialog; }

    public static String getReplyPrefix(WeShopDetailPageView v) { return v.replyPrefix; }

    public static void setReplyPrefix(WeShopDetailPageView v, String prefix) { v.replyPrefix = prefix; }

    public static ActionItem getShareAction(WeShopDetailPageView v) { return v.detail.shareAction; }

    public static long getTargetId(WeShopDetailPageView v) { return v.targetId; }

    public static void setTargetId(WeShopDetailPageView v, long id) { v.targetId = id; }

    public static long getTargetUserId(WeShopDetailPageView v) { return v.targetUserId; }

    public static void setTargetUserId(WeShopDetailPageView v, long id) { v.targetUserId = id; }

    public static TextView getTotalPriceText(WeShopDetailPageView v) { return v.totalPriceText; }

    public static boolean isAnimating(WeShopDetailPageView v) { return v.animating; }

    public static void setAnimating(WeShopDetailPageView v, boolean animating) { v.animating = animating; }

    public static Boolean isCollapsed(WeShopDetailPageView v) { return v.collapsed; }

    public static void setCollapsed(WeShopDetailPageView v, Boolean collapsed) { v.collapsed = collapsed; }

    public static boolean isScrollingBack(WeShopDetailPageView v) { return v.scrollingBack; }

    public static Thread getScrollThread(WeShopDetailPageView v) { return v.scrollThread; }

    public static void setScrollingBack(WeShopDetailPageView v, boolean back) { v.scrollingBack = back; }

    public static void setUserScrolled(WeShopDetailPageView v, boolean scrolled) { v.userScrolled = scrolled; }

    /** Scrolls the page by dy, to bring the opening panel into view or take it out. */
    public static void scrollPanelBy(WeShopDetailPageView v, int dy) { v.scrollView.scrollBy(0, dy); }

    /** Shows how many users favourited the item. */
    public static void updateFavoriteState(WeShopDetailPageView v) {
        ((TextView) v.findViewById(R.id.detail_favorite_count)).setText(String.valueOf(v.detail.item.favoriteCount));
    }

    /**
     * Builds a plain dialog on ctx whose single OK button only closes it.
     */
    public static void showMessage(WeShopDetailPageView v, Context ctx, String message) {
        new AlertDialog.Builder(ctx).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
