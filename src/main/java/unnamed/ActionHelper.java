package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.component.LayoutRelative;

/**
 * Runs the server's actions: each type goes to the screen that opens it.
 */
public final class ActionHelper {
    /** A module page (ModulePageTask). */
    static final int TYPE_MODULE_PAGE = 71;
    /** A web app in HTML mode, its address in actionParam (HtmlModeActivity). */
    static final int TYPE_HTML_MODE = 72;
    /** A PhoneGap web app, its address in actionParam (PhoneGap). */
    static final int TYPE_PHONEGAP = 73;
    /** A list (ListOpenTask; its displayType picks the view). */
    static final int TYPE_LIST = 1;
    /** The user's favourites (ActionLaunchTask). */
    static final int TYPE_FAV_LIST = 14;
    /** The shop's favourite items (FavListLoadTask). */
    static final int TYPE_ITEM_FAV_LIST = 15;

    /** The user's cart. */
    static final int TYPE_CART = 271;
    /** A buy-now order to confirm; its actionParam starts with "?". */
    static final int TYPE_ORDER_CONFIRM = 272;
    /** Paying an order ("TID=.." or "toUID=.."). */
    static final int TYPE_PAY = 273;
    /** Paying an order text, given in content, through the pay SDK (PaylistActivity). */
    static final int TYPE_PAY_ORDER_TEXT = 274;
    /** The user's receiver addresses. */
    static final int TYPE_RECEIVER_LIST = 210;

    /** An item's comments (222 is a shop's). */
    public static final int TYPE_ITEM_COMMENTS = 223;

    /** A shop's or person's home page. */
    public static final int TYPE_HOME_PAGE = 200009;

    /** Writing an evaluation of an order (a comment when the action's isComment is set). */
    public static final int TYPE_EVALUATION = 282;

    /** The shop's log-in by phone code (WeShopLoginView). */
    public static final int TYPE_SHOP_LOGIN = 233;
    /** Shipment tracking of an order's parcels (WeShopLogisticView). */
    public static final int TYPE_LOGISTIC = 234;
    /** The order list, filtered by the action's FilterType (WeShopMyOrderView). */
    public static final int TYPE_ORDER_LIST = 232;
    /** The shop account page (WeShopUserInfoView); the keyword is its hide-account flag. */
    public static final int TYPE_USER_INFO = 260;
    /** A content or detail page (DetailOpenTask; its detailType picks the view). */
    static final int TYPE_DETAIL = 2;
    /**
     * A web page in the app, its address in content (InnerWebView); pay pages set it too. The
     * phone-login screen's order and shipping lists give it in sourceId.
     */
    static final int TYPE_WEB = 10;
    /** Media to play, its address in actionParam (MediaPlayerActivity). */
    static final int TYPE_MEDIA = 81;

    /** Opens a shop's home. */
    static final int TYPE_SHOP_HOME = 280;

    /** Opens a product's page (its id in sourceId). */
    static final int TYPE_ITEM = 285;
    /** Opens the recent conversations (the VIP home's cell with the badge of what is new). */
    static final int TYPE_MESSAGES = 250;
    /** Opens a chat with one user ("&toUID=.."). */
    static final int TYPE_CHAT = 240;

    /**
     * Only static members, so it is never instantiated.
     */
    private ActionHelper() {
    }

    /** A server-driven form (ActionOpenTask; ShareTask opens its share form with this type). */
    static final int TYPE_FORM = 3;

    /** Runs item, with menu as the menu of the screen it opens. */
    public static void open(Context ctx, ActionItem item, InnerItem menu) {
        // With an empty keyword and mode 0, the action always opens a new screen, never a
        // container.
        run(ctx, item, "", 0, menu, null, null);
    }

    /** Runs item with keyword added to its parameters, inside container when one is given. */
    public static void openWithFlag(Context ctx, ActionItem item, String keyword, LayoutRelative container,
                                    RelativeLayout.LayoutParams params) {
        // With a container, mode -1 shows the action inside it. Without one, mode 0 starts a
        // screen instead.
        run(ctx, item, keyword, container == null ? 0 : -1, null, container, params);
    }

    /**
     * Hands item to the loader of its type. Mode 0 opens its screen, 1 opens it for a result
     * (request 60234), a negative mode shows it in container.
     */
    static void run(Context ctx, ActionItem item, String keyword, int mode, InnerItem menu, LayoutRelative container,
                    RelativeLayout.LayoutParams params) {
        NetUtil.log("run action " + item.type + " " + item.title);
        // Types with no case here are ignored without a message.
        switch (item.type) {
            case TYPE_MODULE_PAGE:
                new ModulePageTask(ctx, item, keyword, mode, menu, container, params).execute();
                break;
            case TYPE_HTML_MODE:
                // The address passes through NetUtil.getImageUrl with sizes 0, 0, as in the
                // PhoneGap and media cases.
                ctx.startActivity(new android.content.Intent(ctx, cn.zhui.client2910072.HtmlModeActivity.class)
                        .putExtra("url", NetUtil.getImageUrl(ctx, item.actionParam, 0, 0)).putExtra("InnerItem", menu));
                break;
            case TYPE_PHONEGAP:
                ctx.startActivity(new android.content.Intent(ctx, cn.zhui.client2910072.PhoneGap.class)
                        .putExtra("url", NetUtil.getImageUrl(ctx, item.actionParam, 0, 0)).putExtra("InnerItem", menu));
                break;
            case TYPE_LIST:
                new ListOpenTask(ctx, item, keyword, mode, menu, container, params).execute();
                break;
            case TYPE_FAV_LIST:
                new ActionLaunchTask(ctx, item, mode, menu, container, params).execute();
                break;
            case TYPE_ITEM_FAV_LIST:
                new FavListLoadTask(ctx, item, mode, menu, container, params).execute();
                break;
            case TYPE_CART:
                new CartLoadTask(ctx, item, mode, menu, container, params).execute();
                break;
            case TYPE_ORDER_CONFIRM:
                new OrderConfirmLoadTask(ctx, item, mode, menu, container, params).execute();
                break;
            case TYPE_PAY:
                // Pay takes no mode, menu or container, so it never shows inside a container.
                new PayTask(ctx, item).execute();
                break;
            // This casts ctx to Activity, so this type can only run from an Activity. Request
            // 60234 matches mode 1.
            case TYPE_PAY_ORDER_TEXT:
                // Opened for a result, which reaches the screen that ran the action once paid.
                ((Activity) ctx).startActivityForResult(new Intent(ctx, cn.zhui.client2910072.PaylistActivity.class)
                        .putExtra("OrderInfo", item.content), 60234);
                break;
            case TYPE_RECEIVER_LIST:
                new ReceiverLoadTask(ctx, item, mode, menu, container, params).execute();
                break;
            // 222 (a shop's comments) has no constant. These three build their screen in
            // BaseActivity from the item alone, without the menu.
            case 222:
            case TYPE_ITEM_COMMENTS:
            case TYPE_EVALUATION:
                ctx.startActivity(new Intent(ctx, BaseActivity.class).putExtra("ActionItem", item));
                break;
            case TYPE_HOME_PAGE:
                new PersonalCenterOpenTask(ctx, item, mode, menu, container, params).execute();
                break;
            // 262 has no constant and goes to FriendDynamicLoader.
            case 262:
                new FriendDynamicLoader(ctx, item, mode, menu, container, params).execute();
                break;
            // These need nothing loaded first. Container and params are dropped, so they always
            // open a screen.
            case TYPE_SHOP_LOGIN:
            case TYPE_LOGISTIC:
                startScreen(ctx, item, mode, menu);
                break;
            case TYPE_ORDER_LIST:
                new FilterRequestTask(ctx, item, mode, menu, container, params).execute();
                break;
            case TYPE_USER_INFO:
                // The keyword reaches ActionLoadTask, where it is the page's hide-account flag.
                new ActionLoadTask(ctx, item, keyword, mode, menu, container, params).execute();
                break;
            case TYPE_WEB:
                // Content wins, and sourceId is used only when content is null or empty. Content
                // "" with sourceId "a.html" opens "a.html".
                String url = NetUtil.getImageUrl(ctx, item.content == null || item.content.equals("") ? item.sourceId : item.content, 0, 0);
                // This branch casts ctx to BaseActivity, so a container only works inside one.
                if (container != null) {
                    cn.zhui.client2910072.view.InnerWebView web = new cn.zhui.client2910072.view.InnerWebView(ctx);
                    web.setLayoutParams(params);
                    web.init((cn.zhui.client2910072.BaseActivity) ctx, item, url);
                    container.addView(web);
                } else {
                    ctx.startActivity(new android.content.Intent(ctx, cn.zhui.client2910072.BaseActivity.class)
                            .putExtra("ActionItem", item).putExtra("InnerItem", menu).putExtra("WebUrl", url));
                }
                break;
            case TYPE_MEDIA:
                ctx.startActivity(new android.content.Intent(ctx, cn.zhui.client2910072.MediaPlayerActivity.class)
                        .putExtra("url", NetUtil.getImageUrl(ctx, item.actionParam, 0, 0)));
                break;
            case TYPE_DETAIL:
                new DetailOpenTask(ctx, item, keyword, mode, menu, container, params).execute();
                break;
            case TYPE_FORM:
                new ActionOpenTask(ctx, item, keyword, 0, mode, menu, container, params).execute();
                break;
            case TYPE_ITEM:
                new ItemLaunchTask(ctx, item, mode, menu, container, params).execute();
                break;
            case TYPE_MESSAGES:
                new LoadMessageTask(ctx, item, mode, menu, container, params).execute();
                break;
            case TYPE_CHAT:
                new MessageSendTask(ctx, item, mode, menu, container, params).execute();
                break;
            case TYPE_SHOP_HOME:
                new ShopHomeLoadTask(ctx, item, mode, menu, container, params).execute();
                break;
            default:
                break;
        }
    }

    /** Shows a message, the status's own when it has one. */
    public static void showMessage(Activity activity, String message, ContentResult status) {
        // A non-empty status message replaces the given one. A null status is allowed.
        if (status != null && status.message != null && !status.message.equals("")) {
            message = status.message;
        }
        new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** Runs a ListItem as the action it stands for. */
    public static void openAction(Context ctx, ListItem listItem, InnerItem menu) {
        // Only type, ids, param and title are copied. Content stays "", so a TYPE_WEB row opens
        // its sourceId.
        ActionItem item = new ActionItem();
        item.type = listItem.actionType;
        item.actionId = listItem.actionId;
        item.sourceId = listItem.sourceId;
        item.actionParam = listItem.actionParam;
        item.title = listItem.title;
        open(ctx, item, menu);
    }

    /** Opens the screen of an action that needs nothing loaded first: BaseActivity builds it. */
    static void startScreen(Context ctx, ActionItem item, int mode, InnerItem menu) {
        android.content.Intent intent = new android.content.Intent(ctx, cn.zhui.client2910072.BaseActivity.class);
        intent.putExtra("ActionItem", item);
        intent.putExtra("InnerItem", menu);
        // Only mode 1 opens for a result, and only then must ctx be an Activity.
        if (mode == 1) {
            ((Activity) ctx).startActivityForResult(intent, 60234);
        } else {
            ctx.startActivity(intent);
        }
    }
}
