/*
 * Builds the account page from a UserInfo: it fills the name, avatar and counts, binds a listener
 * to each entry, order filter and option, shows the shop block only when the shop data has a shop,
 * and then starts loading the order counts and avatar. Its handler is tied to the main looper, so
 * a background loader such as OrderCountLoader can post UI work and showError through it from any
 * thread. Touch dispatch keeps a pull distance in pullState while the scroll view is at its top,
 * and refresh and scrollHeader act on the header and tip views for the pull-to-refresh. Helper
 * classes reach the page's state and views through the static accessors.
 */
package cn.zhui.client2910072.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.component.RoundImageView;
import unnamed.ActionHelper;
import unnamed.AvatarLoadRunnable;
import unnamed.UserInfoErrorDismissListener;
import unnamed.DynamicItem;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType6ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.FirstEntryClickListener;
import unnamed.FirstItemClickListener;
import unnamed.HideAccountOptionClickListener;
import unnamed.OrderCountLoader;
import unnamed.PullState;
import unnamed.ScrollTouchListener;
import unnamed.SecondEntryClickListener;
import unnamed.SecondItemClickListener;
import unnamed.SendPrivateMessageClickListener;
import unnamed.RefreshUserInfoClickListener;
import unnamed.ShopData;
import unnamed.ShopItem;
import unnamed.ShopUser;
import unnamed.SpecialItemClickListener;
import unnamed.ThirdEntryClickListener;
import unnamed.ThirdItemClickListener;
import unnamed.UserAvatarLoader;
import unnamed.UserFansClickListener;
import unnamed.UserFollowersClickListener;
import unnamed.UserInfo;
import unnamed.UserInfoActivityResultListener;
import unnamed.UserInfoItemClickListener;
import unnamed.UserTopicClickListener;
import unnamed.UserWeiboClickListener;

/**
 * The shop account page: avatar, name, shop, the five order counters, the sections' entries,
 * fans, follows and topics; pulling the header down refreshes it.
 */
public class WeShopUserInfoView extends LinearLayout {
    /**
     * Tied to the main looper whatever thread builds the view, which is what lets showError run
     * from worker threads.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One state object for the view's lifetime; helpers get it through getPullState.
     */
    private final PullState pullState = new PullState();
    private BaseActivity activity;
    private UserInfo userInfo;
    private String hideAccountFlag = "";
    private ShopData shopData;
    /**
     * Read and written only through getLastActionType and setLastActionType.
     */
    private int lastActionType;
    /**
     * Y of the last ACTION_DOWN, the point pull distances are measured from.
     */
    private float touchStartY;

    public WeShopUserInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.wsshop_userinfo, this);
    }

    /** Shows the user of userInfo; plusParams is the hide-account flag ("1" or "0"). */
    public void showUserInfo(BaseActivity activity, UserInfo userInfo, String plusParams) {
        this.activity = activity;
        this.userInfo = userInfo;
        // A null flag becomes an empty string, so getHideAccountFlag never returns null after this
        // call.
        this.hideAccountFlag = plusParams == null ? "" : plusParams;
        DynamicItem item = userInfo.item;
        // This replaces the activity's earlier result listener with one tied to this page.
        activity.activityResultListener = new UserInfoActivityResultListener(this);
        findViewById(R.id.userinfo_scroll).setOnTouchListener(new ScrollTouchListener(this));
        ((TextView) findViewById(R.id.userinfo_name)).setText(item.user.name);
        // run is called directly, so the avatar loader runs on the calling thread, not a new one.
        new AvatarLoadRunnable(this, item, (RoundImageView) findViewById(R.id.userinfo_avatar)).run();
        // Each counter reads the label string, a space, then the count; text returns the view so
        // the click listener can be chained.
        text(R.id.userinfo_fans, activity.getString(R.string.userinfo_fans) + " " + item.fansInfo.count)
                .setOnClickListener(new UserFansClickListener(this, item));
        text(R.id.userinfo_follows, activity.getString(R.string.userinfo_follows) + " " + item.followInfo.count)
                .setOnClickListener(new UserFollowersClickListener(this, item));
        text(R.id.userinfo_topics, activity.getString(R.string.userinfo_topics) + " " + item.topicInfo.count)
                .setOnClickListener(new UserTopicClickListener(this, item));
        findViewById(R.id.userinfo_weibo).setOnClickListener(new UserWeiboClickListener(this, item));
        findViewById(R.id.userinfo_message).setOnClickListener(new SendPrivateMessageClickListener(this, item));
        findViewById(R.id.userinfo_friends).setOnClickListener(new RefreshUserInfoClickListener(this));
        // One listener class serves both rows; the ActionHelper type passed in tells them apart.
        findViewById(R.id.userinfo_orders).setOnClickListener(new UserInfoItemClickListener(this, ActionHelper.TYPE_ORDER_LIST));
        findViewById(R.id.userinfo_shop_login).setOnClickListener(new UserInfoItemClickListener(this, ActionHelper.TYPE_SHOP_LOGIN));
        findViewById(R.id.userinfo_options).setOnClickListener(new HideAccountOptionClickListener(this));
        findViewById(R.id.userinfo_order1).setOnClickListener(new FilterType3ClickListener(this));
        findViewById(R.id.userinfo_order2).setOnClickListener(new FilterType4ClickListener(this));
        findViewById(R.id.userinfo_order3).setOnClickListener(new FilterType5ClickListener(this));
        findViewById(R.id.userinfo_order4).setOnClickListener(new FilterType6ClickListener(this));
        findViewById(R.id.userinfo_order5).setOnClickListener(new FilterType8ClickListener(this));
        // The id and listener arrays are parallel, so index i pairs each section's entry view with
        // its own listener.
        int[] top = {R.id.userinfo_top1, R.id.userinfo_top2, R.id.userinfo_top3};
        View.OnClickListener[] topClicks = {new FirstItemClickListener(this, item), new SecondItemClickListener(this, item),
                new ThirdItemClickListener(this, item)};
        int[] bottom = {R.id.userinfo_bottom1, R.id.userinfo_bottom2, R.id.userinfo_bottom3};
        View.OnClickListener[] bottomClicks = {new FirstEntryClickListener(this, item), new SecondEntryClickListener(this, item),
                new ThirdEntryClickListener(this, item)};
        // Each section shows at most three entries; showEntry hides the slots the section has no
        // item for.
        for (int i = 0; i < 3; i++) {
            showEntry(top[i], item.topSection.items, i, topClicks[i]);
            showEntry(bottom[i], item.bottomSection.items, i, bottomClicks[i]);
        }
        findViewById(R.id.userinfo_top_more).setOnClickListener(new SpecialItemClickListener(this, item));
        setShopData(this, userInfo.shopData);
        // The shop block is hidden when there is no shop data or the data holds no shop.
        if (shopData != null && shopData.shop != null) {
            showShop(shopData.shop, shopData.shop.title);
        } else {
            getShopLayout(this).setVisibility(GONE);
        }
        // The reload comes last, after every view it updates has been filled and wired.
        reloadUserInfo(this);
    }

    private TextView text(int id, String text) {
        TextView view = (TextView) findViewById(id);
        view.setText(text);
        return view;
    }

    /** Shows entry i of items in the view id, or hides the view when there is no such entry. */
    private void showEntry(int id, java.util.ArrayList items, int i, View.OnClickListener click) {
        // Example: a section with 2 items shows slots 0 and 1 and hides slot 2.
        if (i < items.size()) {
            text(id, ((ShopItem) items.get(i)).title).setOnClickListener(click);
        } else {
            findViewById(id).setVisibility(GONE);
        }
    }

    public void showShop(ShopItem shop, String title) {
        ((TextView) findViewById(R.id.userinfo_shop_title)).setText(title);
    }

    /** Keeps the pull distance while the page is at its top; ScrollTouchListener reads it. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the first finger's down point is kept; moves are measured against it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // A pull counts only while the scroll view sits at its very top; once it has scrolled,
            // the distance is 0.
            boolean atTop = findViewById(R.id.userinfo_scroll).getScrollY() == 0;
            // Example: down at 100 and now at 160 gives min(0, -60) = -60, so a downward pull is
            // negative; moving up gives 0.
            pullState.distance = atTop ? (int) Math.min(0, touchStartY - event.getY()) : 0;
        }
        // The distance is reset only after the event has been dispatched, so a listener handling
        // ACTION_UP still sees the last pull.
        boolean handled = super.dispatchTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            pullState.distance = 0;
        }
        return handled;
    }

    public static BaseActivity getActivity(WeShopUserInfoView v) {
        return v.activity;
    }

    /**
     * Returns the same field as getActivity.
     */
    public static BaseActivity getHostActivity(WeShopUserInfoView v) {
        return v.activity;
    }

    public static Handler getHandler(WeShopUserInfoView v) {
        return v.handler;
    }

    public static ShopUser getUser(WeShopUserInfoView v) {
        // Needs showUserInfo to have run, since userInfo is null before that.
        return v.userInfo.item.user;
    }

    public static RoundImageView getAvatarView(WeShopUserInfoView v) {
        return (RoundImageView) v.findViewById(R.id.userinfo_avatar);
    }

    public static String getHideAccountFlag(WeShopUserInfoView v) {
        return v.hideAccountFlag;
    }

    public static int getLastActionType(WeShopUserInfoView v) {
        return v.lastActionType;
    }

    public static void setLastActionType(WeShopUserInfoView v, int type) {
        v.lastActionType = type;
    }

    public static ShopData getShopData(WeShopUserInfoView v) {
        return v.shopData;
    }

    public static void setShopData(WeShopUserInfoView v, ShopData data) {
        v.shopData = data;
    }

    public static View getShopLayout(WeShopUserInfoView v) {
        return v.findViewById(R.id.userinfo_shop);
    }

    public static View getOrderLoadingView(WeShopUserInfoView v) {
        return v.findViewById(R.id.userinfo_order_loading);
    }

    public static TextView getFirstCountView(WeShopUserInfoView v) {
        return (TextView) v.findViewById(R.id.userinfo_count1);
    }

    public static TextView getSecondCountView(WeShopUserInfoView v) {
        return (TextView) v.findViewById(R.id.userinfo_count2);
    }

    public static TextView getThirdCountView(WeShopUserInfoView v) {
        return (TextView) v.findViewById(R.id.userinfo_count3);
    }

    public static TextView getFourthCountView(WeShopUserInfoView v) {
        return (TextView) v.findViewById(R.id.userinfo_count4);
    }

    public static TextView getFifthCountView(WeShopUserInfoView v) {
        return (TextView) v.findViewById(R.id.userinfo_count5);
    }

    public static PullState getPullState(WeShopUserInfoView v) {
        return v.pullState;
    }

    public static View getRefreshTip(WeShopUserInfoView v) {
        return v.findViewById(R.id.userinfo_refresh_tip);
    }

    public static View getHeaderLayout(WeShopUserInfoView v) {
        return v.findViewById(R.id.userinfo_header);
    }

    /** Moves the pulled-down header by delta pixels. */
    public static void scrollHeader(WeShopUserInfoView v, int delta) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getHeaderLayout(v).getLayoutParams();
        // A positive delta moves the header down; example: topMargin -100 with delta 30 becomes
        // -70.
        params.topMargin += delta;
        // Writing the params back requests a new layout; changing the margin alone would not move
        // the header.
        getHeaderLayout(v).setLayoutParams(params);
    }

    /** The pull-down refresh: the tip goes and the page's counts and avatar load again. */
    public static void refresh(WeShopUserInfoView v) {
        getRefreshTip(v).setVisibility(GONE);
        reloadUserInfo(v);
    }

    /** Loads the order counters and the avatar again. */
    public static void reloadUserInfo(WeShopUserInfoView v) {
        // The loading view shows before the count thread starts; showError hides it again when a
        // load fails.
        getOrderLoadingView(v).setVisibility(VISIBLE);
        new Thread(new OrderCountLoader(v)).start();
        v.handler.post(new UserAvatarLoader(v));
    }

    /** Shows message in a dialog; callable from any thread. */
    public static void showError(final WeShopUserInfoView v, final BaseActivity activity, final String message) {
        // Everything runs on the main looper, so a worker thread may call this; the given activity
        // is the dialog's context.
        v.handler.post(new Runnable() {
            public void run() {
                getOrderLoadingView(v).setVisibility(GONE);
                new AlertDialog.Builder(activity).setMessage(message)
                        .setPositiveButton(R.string.ok, new UserInfoErrorDismissListener(v)).show();
            }
        });
    }
}
