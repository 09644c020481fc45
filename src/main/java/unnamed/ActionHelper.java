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
    /** Opens a shop's home. */
    static final int TYPE_SHOP_HOME = 280;

    /** Opens a product's page (its id in sourceId). */
    static final int TYPE_ITEM = 281;
    /** Opens the recent conversations. */
    static final int TYPE_MESSAGES = 282;
    /** Opens a chat with one user ("&toUID=.."). */
    static final int TYPE_CHAT = 240;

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
        if (status != null && status.message != null && !status.message.equals("")) {
            message = status.message;
        }
        new AlertDialog.Builder(activity).setIcon(2130837662).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
