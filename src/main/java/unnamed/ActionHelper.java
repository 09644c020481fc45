package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client2910072.component.LayoutRelative;

/**
 * Runs the server's actions: each type goes to the screen that opens it.
 */
public final class ActionHelper {
    /** The shop's log-in by phone code (WeShopLoginView). */
    public static final int TYPE_SHOP_LOGIN = 233;
    /** Shipment tracking of an order's parcels (WeShopLogisticView). */
    public static final int TYPE_LOGISTIC = 234;
    /** The order list, filtered by the action's FilterType (WeShopMyOrderView). */
    public static final int TYPE_ORDER_LIST = 232;
    /** The shop account page (WeShopUserInfoView); the keyword is its hide-account flag. */
    public static final int TYPE_USER_INFO = 260;
    private ActionHelper() {
    }

    /** Runs item, with menu as the menu of the screen it opens. */
    public static void open(Context ctx, ActionItem item, InnerItem menu) {
        run(ctx, item, "", 0, menu, null, null);
    }

    /** Runs item with keyword added to its parameters, inside container when one is given. */
    public static void openWithFlag(Context ctx, ActionItem item, String keyword, LayoutRelative container,
                                    RelativeLayout.LayoutParams params) {
        run(ctx, item, keyword, container == null ? 0 : -1, null, container, params);
    }

    /**
     * Hands item to the loader of its type. Mode 0 opens its screen, 1 opens it for a result
     * (request 60234), a negative mode shows it in container.
     */
    static void run(Context ctx, ActionItem item, String keyword, int mode, InnerItem menu, LayoutRelative container,
                    RelativeLayout.LayoutParams params) {
        NetUtil.log("run action " + item.type + " " + item.title);
        switch (item.type) {
            case TYPE_SHOP_LOGIN:
            case TYPE_LOGISTIC:
                startScreen(ctx, item, mode, menu);
                break;
            case TYPE_ORDER_LIST:
                new FilterRequestTask(ctx, item, mode, menu, container, params).execute();
                break;
            case TYPE_USER_INFO:
                new ActionLoadTask(ctx, item, keyword, mode, menu, container, params).execute();
                break;
            default:
                break;
        }
    }

    /** Shows a message, the status's own when it has one. */
    public static void showMessage(Activity activity, String message, ContentResult status) {
        if (status != null && status.message != null && !status.message.equals("")) {
            message = status.message;
        }
        new AlertDialog.Builder(activity).setIcon(2130837662).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** Runs a ListItem as the action it stands for. */
    public static void openAction(Context ctx, ListItem listItem, InnerItem menu) {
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
        if (mode == 1) {
            ((Activity) ctx).startActivityForResult(intent, 60234);
        } else {
            ctx.startActivity(intent);
        }
    }
}
