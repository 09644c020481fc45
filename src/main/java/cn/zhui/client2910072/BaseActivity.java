/*
 * Sets up the screen shared by every action: it decodes the placeholder bitmaps, records the
 * screen size, wires the back button, and then reads the intent extras. From those extras it sets
 * the title, builds the menu panel, tabs and note, and adds the single content view chosen by
 * buildView. buildView tests the extras in a fixed order and the first match wins. Later lifecycle
 * callbacks, key presses, touches and results are forwarded to listener fields that hosted views
 * assign; each forward is skipped while its field is null. Subclasses call super.onCreate and then
 * add their own views to contentLayout.
 */
package cn.zhui.client2910072;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2910072.component.LayoutRelative;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2910072.view.BaseMenuBar;
import cn.zhui.client2910072.view.ModulePageView;
import unnamed.ActionHelper;
import cn.zhui.client2910072.view.WeShopCartView;
import cn.zhui.client2910072.view.WeShopFinishView;
import cn.zhui.client2910072.view.WeShopOrderCartView;
import cn.zhui.client2910072.view.WeShopOrderSubmitView;
import cn.zhui.client2910072.view.WeShopReceiverAddressAddView;
import cn.zhui.client2910072.view.WeShopReceiverAddressDetailView;
import cn.zhui.client2910072.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2910072.view.WeShopSelectCityView;
import cn.zhui.client2910072.view.WeShopFriendDynamicView;
import cn.zhui.client2910072.view.WeShopCommentListView;
import unnamed.ActionHelper;
import cn.zhui.client2910072.view.WeShopPersonalCenterView;
import cn.zhui.client2910072.view.WeShopAlbumView;
import cn.zhui.client2910072.view.WeShopEvaluationView;
import cn.zhui.client2910072.view.ActionView;
import cn.zhui.client2910072.view.CommodityDetailPageView;
import cn.zhui.client2910072.view.ContentShowView;
import cn.zhui.client2910072.view.PersonDetailPageView;
import cn.zhui.client2910072.view.WeiboDetailPageView;
import unnamed.ActionItem;
import unnamed.ChunkedProgressTask;
import unnamed.ClickActionListener;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.ModulePage;
import unnamed.SimpleTextItemView;
import unnamed.TabClickListener;
import unnamed.TouchActionListener;
import cn.zhui.client2910072.view.CListFullView;
import cn.zhui.client2910072.view.CListGalleryView;
import cn.zhui.client2910072.view.CListGridImgTxtView;
import cn.zhui.client2910072.view.CListGridView;
import cn.zhui.client2910072.view.CListView;
import unnamed.ActionItem;
import unnamed.FavListResult;
import unnamed.ActivityResultListener;
import unnamed.AddressInfo;
import unnamed.CartListResult;
import unnamed.CityListResult;
import unnamed.FinishListener;
import unnamed.OrderCartResult;
import unnamed.OrderResult;
import unnamed.ReceiverInfo;
import unnamed.ResultListener;
import unnamed.AlbumItem;
import unnamed.ActivityResultListener;
import unnamed.OrderListPageResult;
import unnamed.DynamicPage;
import unnamed.ActivityResultListener;
import unnamed.ApiFormList;
import unnamed.HtmlPageInfo;
import unnamed.SaveStateListener;
import unnamed.FinishClickListener;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ShopHomeResult;
import unnamed.ItemDetailResult;
import unnamed.DestroyListener;
import cn.zhui.client2910072.view.WeShopDetailPageView;
import unnamed.MessageLoadResult;
import unnamed.SendResult;
import unnamed.ActivityResultListener;
import unnamed.FinishListener;
import unnamed.ResultListener;
import cn.zhui.client2910072.view.WeShopMessageLastListView;
import cn.zhui.client2910072.view.WeShopMessageHistroyListView;
import unnamed.TouchEventListener;
import cn.zhui.client2910072.view.WeShopShopHomeView;

/**
 * The host of every action screen: it shows the view that its payload extra ("ListInfo",
 * "HtmlPageInfo", ...) calls for, under a title bar.
 */
public class BaseActivity extends Activity {
    public ImageLoader imageLoader;
    public Bitmap defaultImage;
    public Bitmap defaultAvatar;
    public Bitmap loadingImage;
    public Bitmap imageHandler;
    public int screenWidth;
    public int screenHeight;
    public LayoutRelative contentLayout;
    protected ActionItem actionItem;
    protected InnerItem innerItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        imageLoader = new ImageLoader();
        defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
        defaultAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar);
        // Both placeholders are the same Bitmap object as defaultImage, so the resource is decoded
        // only once.
        loadingImage = defaultImage;
        imageHandler = defaultImage;
        // The screen size in pixels is read once here; nothing in this class updates it later.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // The layout's base_content must be a LayoutRelative, or this cast throws
        // ClassCastException.
        contentLayout = (LayoutRelative) findViewById(R.id.base_content);
        // slidingMenu and contentLayout name the same layer.
        slidingMenu = contentLayout;
        findViewById(R.id.base_back).setOnClickListener(new FinishClickListener(this));
        Bundle extras = getIntent().getExtras();
        // Without extras there is no title, no tabs and no content view, and actionPanel stays
        // null.
        if (extras == null) {
            return;
        }
        // Either key may be absent, which leaves that field null.
        actionItem = (ActionItem) extras.getSerializable("ActionItem");
        innerItem = (InnerItem) extras.getSerializable("InnerItem");
        if (actionItem != null) {
            // Without an ActionItem the title keeps the layout's text.
            showTitle(actionItem.title, null);
        }
        // Host parts come first, so actionPanel is already set when buildView binds the content
        // view.
        setupHostParts();
        View view = buildView(extras);
        if (view != null) {
            // The content view fills the content layer in both directions.
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            contentLayout.addView(view);
        }
    }

    /** The screen's view for the payload extra it was opened with. */
    private View buildView(Bundle extras) {
        // The extras are tested in this order and the first key present wins. For example, a
        // bundle holding both "ListInfo" and "WebUrl" shows the list.
        if (extras.containsKey("ModulePage")) {
            ModulePageView view = new ModulePageView(this);
            view.bind(this, actionItem, (ModulePage) extras.getSerializable("ModulePage"));
            return view;
        }
        if (extras.containsKey("ListInfo")) {
            FavListResult result = (FavListResult) extras.getSerializable("ListInfo");
            // displayType picks the list style: 1 gives a grid, 2 a gallery, 3 a grid of image and
            // text, 4 the full style, and 11, 12, 18 and 19 the shake view. Type 10 with maps off
            // falls through, like any other value, to CListView. This branch needs actionItem to
            // be set.
            switch (actionItem.displayType) {
                case 1:
                    CListGridView gridView = new CListGridView(this);
                    gridView.bind(this, actionItem, result);
                    return gridView;
                case 2:
                    CListGalleryView galleryView = new CListGalleryView(this);
                    galleryView.bind(this, actionItem, result);
                    return galleryView;
                case 3:
                    CListGridImgTxtView gridImgTxtView = new CListGridImgTxtView(this);
                    gridImgTxtView.bind(this, actionItem, result);
                    return gridImgTxtView;
                case 4:
                    CListFullView fullView = new CListFullView(this);
                    fullView.bind(this, actionItem, result);
                    return fullView;
                case 11:
                case 12:
                case 18:
                case 19:
                    cn.zhui.client2910072.view.CShakeView shakeView = new cn.zhui.client2910072.view.CShakeView(this);
                    shakeView.bind(this, actionItem);
                    return shakeView;
                case 10:
                    // A map when maps are on, as ListOpenTask shows it inline; else the plain list below.
                    if (getString(R.string.map_enabled).equals("1")) {
                        cn.zhui.client2910072.view.CListMapView mapView = new cn.zhui.client2910072.view.CListMapView(this);
                        mapView.bind(this, result);
                        return mapView;
                    }
                default:
                    CListView listView = new CListView(this);
                    listView.bind(this, actionItem, result);
                    return listView;
            }
        }
        if (extras.containsKey("ShopCartListInfo")) {
            WeShopCartView view = new WeShopCartView(this);
            view.bind(this, (CartListResult) extras.getSerializable("ShopCartListInfo"));
            return view;
        }
        if (extras.containsKey("OrderCartInfo")) {
            WeShopOrderCartView view = new WeShopOrderCartView(this);
            view.bind(this, (OrderCartResult) extras.getSerializable("OrderCartInfo"));
            return view;
        }
        if (extras.containsKey("WsOrderInfo")) {
            WeShopOrderSubmitView view = new WeShopOrderSubmitView(this);
            view.bind(this, (OrderResult) extras.getSerializable("WsOrderInfo"));
            return view;
        }
        // This test runs before the two ReceiverInfo tests, so an add or modify screen wins even
        // when a ReceiverInfo is also present.
        if (extras.containsKey("IsModify")) {
            WeShopReceiverAddressAddView view = new WeShopReceiverAddressAddView(this);
            view.bind(this, extras.getBoolean("IsModify"), (ReceiverInfo) extras.getSerializable("ReceiverInfo"));
            return view;
        }
        // instanceof is false for a missing key, so these tests also check that the key is
        // present. An AddressInfo is tested before a plain ReceiverInfo.
        if (extras.getSerializable("ReceiverInfo") instanceof AddressInfo) {
            WeShopReceiverAddressMgtView view = new WeShopReceiverAddressMgtView(this);
            view.setReceiverInfo(this, (AddressInfo) extras.getSerializable("ReceiverInfo"));
            return view;
        }
        if (extras.getSerializable("ReceiverInfo") instanceof ReceiverInfo) {
            WeShopReceiverAddressDetailView view = new WeShopReceiverAddressDetailView(this);
            view.bind(this, (ReceiverInfo) extras.getSerializable("ReceiverInfo"));
            return view;
        }
        if (extras.containsKey("cityListInfo")) {
            WeShopSelectCityView view = new WeShopSelectCityView(this);
            // A missing "level" reads as 0, and a missing "preCity" reads as null.
            view.bind(this, (CityListResult) extras.getSerializable("cityListInfo"), extras.getInt("level"),
                    extras.getParcelableArrayList("preCity"));
            return view;
        }
        if (extras.containsKey("buyok")) {
            WeShopFinishView view = new WeShopFinishView(this);
            // A missing "toUID" reads as 0.
            view.bind(this, extras.getBoolean("buyok"), extras.getLong("toUID"));
            return view;
        }
        if (extras.containsKey("CoverInfo")) {
            WeShopAlbumView view = new WeShopAlbumView(this);
            view.setup(this, (AlbumItem) extras.getSerializable("CoverInfo"), extras.getParcelableArrayList("SelectedPics"));
            return view;
        }
        if (extras.containsKey("HomePage")) {
            WeShopPersonalCenterView view = new WeShopPersonalCenterView(this);
            view.bindData(this, actionItem, (OrderListPageResult) extras.getSerializable("HomePage"));
            return view;
        }
        if (extras.containsKey("FriendDynamicList")) {
            WeShopFriendDynamicView view = new WeShopFriendDynamicView(this);
            view.setData(this, (DynamicPage) extras.getSerializable("FriendDynamicList"));
            return view;
        }
        // This view is chosen by action type (222 or TYPE_ITEM_COMMENTS) rather than by an extra,
        // so any of the extras keys above takes precedence.
        if (actionItem != null && (actionItem.type == 222 || actionItem.type == ActionHelper.TYPE_ITEM_COMMENTS)) {
            WeShopCommentListView view = new WeShopCommentListView(this);
            view.setup(this, actionItem);
            return view;
        }
        if (actionItem != null && actionItem.type == ActionHelper.TYPE_EVALUATION) {
            WeShopEvaluationView view = new WeShopEvaluationView(this);
            view.setup(this, actionItem);
            return view;
        }
        if (extras.containsKey("UserInfo")) {
            cn.zhui.client2910072.view.WeShopUserInfoView view = new cn.zhui.client2910072.view.WeShopUserInfoView(this);
            // "PlusParams" is null when it is absent.
            view.showUserInfo(this, (unnamed.UserInfo) extras.getSerializable("UserInfo"), extras.getString("PlusParams"));
            return view;
        }
        if (extras.containsKey("OrderRequest")) {
            cn.zhui.client2910072.view.WeShopMyOrderView view = new cn.zhui.client2910072.view.WeShopMyOrderView(this, actionItem);
            // WeShopMyOrderBinder fills the view with the orders for the given request, and the
            // view itself is returned.
            new unnamed.WeShopMyOrderBinder(view).showOrders((unnamed.OrderRequest) extras.getSerializable("OrderRequest"));
            return view;
        }
        if (actionItem != null && actionItem.type == unnamed.ActionHelper.TYPE_SHOP_LOGIN) {
            // The login view is built without any data from the extras.
            return new cn.zhui.client2910072.view.WeShopLoginView(this);
        }
        if (actionItem != null && actionItem.type == unnamed.ActionHelper.TYPE_LOGISTIC) {
            return new cn.zhui.client2910072.view.WeShopLogisticView(this, actionItem);
        }
        // "WebUrl" is tested before "HtmlPageInfo", so a bundle carrying both shows the web view.
        if (extras.containsKey("WebUrl")) {
            cn.zhui.client2910072.view.InnerWebView webView = new cn.zhui.client2910072.view.InnerWebView(this);
            webView.init(this, actionItem, extras.getString("WebUrl"));
            return webView;
        }
        if (extras.containsKey("HtmlPageInfo")) {
            unnamed.HtmlPageInfo info = (unnamed.HtmlPageInfo) extras.getSerializable("HtmlPageInfo");
            // detailType 2 shows a commodity page, 3 a weibo page, 301 a person page, and any
            // other value the generic content view. This needs actionItem to be set.
            switch (actionItem.detailType) {
                case 2:
                    cn.zhui.client2910072.view.CommodityDetailPageView commodityView = new cn.zhui.client2910072.view.CommodityDetailPageView(this);
                    commodityView.a(this, actionItem, info);
                    return commodityView;
                case 3:
                    cn.zhui.client2910072.view.WeiboDetailPageView weiboView = new cn.zhui.client2910072.view.WeiboDetailPageView(this);
                    weiboView.a(this, actionItem, info);
                    return weiboView;
                case 301:
                    cn.zhui.client2910072.view.PersonDetailPageView personView = new cn.zhui.client2910072.view.PersonDetailPageView(this);
                    personView.a(this, actionItem, info);
                    return personView;
                default:
                    cn.zhui.client2910072.view.ContentShowView contentView = new cn.zhui.client2910072.view.ContentShowView(this);
                    contentView.init(this, actionItem, info);
                    return contentView;
            }
        }
        if (extras.containsKey("HtmlPageInfo")) {
            HtmlPageInfo page = (HtmlPageInfo) extras.getSerializable("HtmlPageInfo");
            switch (actionItem.detailType) {
                case 2:
                    CommodityDetailPageView commodityView = new CommodityDetailPageView(this);
                    commodityView.a(this, actionItem, page);
                    return commodityView;
                case 3:
                    WeiboDetailPageView weiboView = new WeiboDetailPageView(this);
                    weiboView.a(this, actionItem, page);
                    return weiboView;
                case 301:
                    PersonDetailPageView personView = new PersonDetailPageView(this);
                    personView.a(this, actionItem, page);
                    return personView;
                default:
                    ContentShowView contentView = new ContentShowView(this);
                    contentView.init(this, actionItem, page);
                    return contentView;
            }
        }
        if (extras.containsKey("ApiFormShowList")) {
            ActionView formView = new ActionView(this);
            // A missing "ShareType" reads as 0.
            formView.bind(this, actionItem, (ApiFormList) extras.getSerializable("ApiFormShowList"), extras.getInt("ShareType"));
            return formView;
        }
        if (extras.containsKey("ShopHomeIndex")) {
            WeShopShopHomeView view = new WeShopShopHomeView(this);
            view.setData(this, actionItem, (ShopHomeResult) extras.getSerializable("ShopHomeIndex"));
            return view;
        }
        if (extras.containsKey("WeShopItemInfo")) {
            WeShopDetailPageView view = new WeShopDetailPageView(this);
            view.init(this, actionItem, (ItemDetailResult) extras.getSerializable("WeShopItemInfo"));
            return view;
        }
        if (extras.containsKey("LastMsgItemInfo")) {
            WeShopMessageLastListView view = new WeShopMessageLastListView(this);
            view.setData(this, (MessageLoadResult) extras.getSerializable("LastMsgItemInfo"));
            return view;
        }
        if (extras.containsKey("Message")) {
            WeShopMessageHistroyListView view = new WeShopMessageHistroyListView(this);
            view.bindMessage(this, (SendResult) extras.getSerializable("Message"), actionItem);
            return view;
        }
        // Returning null makes onCreate add no content view.
        return null;
    }

    /** Shows title in the title bar. */
    public void showTitle(String title, Object unused) {
        ((TextView) findViewById(R.id.base_title)).setText(title);
    }

    // The host's shared parts: the action panel (menu bar) and tabs of the menu's actions, the
    // hideable note of the menu's content text, and the stepped scroll of the tabs.
    public BaseMenuBar actionPanel;
    /**
     * The content note, which stays set to that note once it is shown.
     */
    public View hideableView;
    /**
     * While this is true, showTab starts no new stepped scroll; it changes only through
     * setProgressRunning.
     */
    private boolean progressRunning;

    private void setupHostParts() {
        // Touches on the content layer go to TouchActionListener with this activity.
        contentLayout.setOnTouchListener(new TouchActionListener(this));
        // The panel's menu always starts with two fixed entries, displayType 100 and 101. The
        // items of a menu-type InnerItem follow, in their own order.
        ArrayList menu = new ArrayList();
        menu.add(fixedEntry(100));
        menu.add(fixedEntry(101));
        if (innerItem != null && innerItem.isMenu) {
            menu.addAll(innerItem.items);
            LinearLayout tabs = (LinearLayout) findViewById(R.id.base_tabs);
            // One button per inner item; each TabClickListener keeps the tab's index, which is the
            // same as its position in innerItem.items.
            for (int i = 0; i < innerItem.items.size(); i++) {
                Button tab = new Button(this);
                tab.setText(((ActionItem) innerItem.items.get(i)).title);
                tab.setOnClickListener(new TabClickListener(this, i));
                tabs.addView(tab);
            }
            // This only marks the first tab; it neither scrolls nor opens the action, because the
            // content comes from buildView.
            showTab(0, false);
        }
        // The panel title is empty when there is no ActionItem.
        actionPanel = new BaseMenuBar(this, menu, actionItem == null ? "" : actionItem.title);
        ((FrameLayout) findViewById(R.id.base_body)).addView(actionPanel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        findViewById(R.id.base_action).setOnClickListener(new ClickActionListener(this));
        // The note is shown only for non-null, non-empty content, along the bottom of base_body at
        // its wrapped height.
        if (innerItem != null && innerItem.content != null && !innerItem.content.equals("")) {
            SimpleTextItemView note = new SimpleTextItemView(this, this);
            note.label.setText(innerItem.content);
            note.container.setOnClickListener(new HideViewClickListener(this));
            ((FrameLayout) findViewById(R.id.base_body)).addView(note, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            hideableView = note;
            // HideViewRunnable is posted 5000 ms (5 s) after setup; the note's container also has
            // a HideViewClickListener.
            new Handler().postDelayed(new HideViewRunnable(this), 5000L);
        }
    }

    /**
     * Builds an ActionItem in which only displayType is set; every other field keeps its default.
     */
    private static ActionItem fixedEntry(int displayType) {
        ActionItem entry = new ActionItem();
        entry.displayType = displayType;
        return entry;
    }

    /** Marks tab index as the current one; a tap (smooth) scrolls it into view and opens its action here. */
    public void showTab(int index, boolean smooth) {
        LinearLayout tabs = (LinearLayout) findViewById(R.id.base_tabs);
        // Exactly the tab at index is selected; an index outside the tabs selects none.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == index);
        }
        if (smooth) {
            // dx is the tab's left edge minus the strip's current scroll. For example, left 300
            // and scroll 120 give dx 180 and the task input {180, 20}; left 40 and scroll 200 give
            // dx -160 and {160, -20}.
            int dx = tabs.getChildAt(index).getLeft() - findViewById(R.id.base_tab_scroll).getScrollX();
            // No scroll starts while one is running or when the tab is already aligned (dx 0).
            if (!progressRunning && dx != 0) {
                new ChunkedProgressTask(this).execute(new Integer[]{Math.abs(dx), dx < 0 ? -20 : 20});
            }
            // The panel is closed and the old content removed before the tab's action opens into
            // contentLayout at full size. This path needs innerItem, which only a menu-type screen
            // has.
            dismissPopup();
            contentLayout.removeAllViews();
            ActionHelper.openWithFlag(this, (ActionItem) innerItem.items.get(index), "", contentLayout,
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /** Closes the action panel when it is open. */
    public void dismissPopup() {
        // Nothing happens while the panel is hidden.
        if (actionPanel.getVisibility() == View.VISIBLE) {
            actionPanel.close();
        }
    }

    /**
     * Gives other classes static access to the scroll flag that showTab reads.
     */
    public static void setProgressRunning(BaseActivity a, boolean running) { a.progressRunning = running; }

    /**
     * Scrolls the tab strip horizontally by step pixels; a negative step moves it left.
     */
    public static void applyProgressStep(BaseActivity a, int step) { a.findViewById(R.id.base_tab_scroll).scrollBy(step, 0); }

    /** Told of the results that come back to this screen. */
    public ActivityResultListener activityResultListener;
    /** Told when this screen finishes. */
    public FinishListener finishListener;
    /** Told of the keys pressed on this screen. */
    public ResultListener resultListener;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The listener runs after the platform handling and receives the same three values.
        if (activityResultListener != null) {
            activityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void finish() {
        // The listener runs before the activity actually finishes.
        if (finishListener != null) {
            finishListener.onFinish();
        }
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The listener sees only the key code and cannot consume the key; the platform still
        // handles it and its return value is kept.
        if (resultListener != null) {
            resultListener.onResult(keyCode);
        }
        return super.onKeyDown(keyCode, event);
    }


    /** Told of each page a list screen has loaded. */
    public void onDataLoaded(FavListResult data) {
    }

    // The content page's options menu, its page title, the sliding layer, results
    // handed to the screen, and the activity in front.
    public unnamed.ContentShowMenuHolder menuHolder;
    /**
     * Set in onCreate to the same layer as contentLayout.
     */
    public LayoutRelative slidingMenu;
    public unnamed.Callback resumeCallback;
    public unnamed.DestroyListener destroyListener;
    public unnamed.SaveStateListener saveStateListener;
    public unnamed.CListMapPauseHelper pauseHelper;
    public unnamed.CListMapRestoreHelper restoreHelper;

    @Override
    protected void onPause() {
        super.onPause();
        // The map is paused after the platform pause, only when a helper is set.
        if (pauseHelper != null) {
            pauseHelper.pauseMap();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // The listener writes into the same Bundle after the platform has saved its own state.
        if (saveStateListener != null) {
            saveStateListener.onSaveState(state);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        // The helper reads the Bundle after the platform has restored its own state.
        if (restoreHelper != null) {
            restoreHelper.restoreState(state);
        }
    }

    @Override
    protected void onDestroy() {
        // The listener runs before the platform teardown.
        if (destroyListener != null) {
            destroyListener.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // With a holder the menu is handed over and true is returned so it shows; otherwise the
        // default menu behaviour applies.
        if (menuHolder != null) {
            menuHolder.setMenu(menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * info must not be null; its title is shown even when it is empty.
     */
    public void showContentInfo(unnamed.HtmlPageInfo info) { showTitle(info.title, null); }

    @Override
    protected void onResume() {
        super.onResume();
        // The static reference is moved to this screen every time it comes to the front.
        MyApplication.currentActivity = this;
        if (resumeCallback != null) {
            resumeCallback.call();
        }
    }

    /** The action whose form this screen shows. */
    public int formActionId;

    /**
     * Only the id is recorded; the second argument is ignored.
     */
    public void startAction(int actionId, Object unused) {
        formActionId = actionId;
    }

    /** Opens url (a form's address). */
    public void execute(String url, Object unused) {
        // The address is opened with ACTION_VIEW; startActivity throws ActivityNotFoundException
        // when no app can handle it.
        startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }

    /** Shows what a loaded page says of itself: its title (detail pages). */
    public void showResult(HtmlPageInfo page) {
        // A null page, a null title or an empty title leaves the current title unchanged.
        if (page != null && page.title != null && !page.title.equals("")) {
            showTitle(page.title, null);
        }
    }

    /** Told of every touch on this screen. */
    public TouchEventListener touchEventListener;

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent event) {
        // The listener sees each event before normal dispatch and cannot stop it.
        if (touchEventListener != null) {
            touchEventListener.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }
}
