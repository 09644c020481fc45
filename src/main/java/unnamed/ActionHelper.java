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
    /** An item's comments (222 is a shop's). */
    public static final int TYPE_ITEM_COMMENTS = 223;

    /** A shop's or person's home page. */
    public static final int TYPE_HOME_PAGE = 281;

    /** Writing an evaluation of an order (a comment when the action's isComment is set). */
    public static final int TYPE_EVALUATION = 282;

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
            case 222:
            case TYPE_ITEM_COMMENTS:
            case TYPE_EVALUATION:
                ctx.startActivity(new Intent(ctx, BaseActivity.class).putExtra("ActionItem", item));
                break;
            case TYPE_HOME_PAGE:
                new ActionOpenTask2(ctx, item, mode, menu, container, params).execute();
                break;
            case 262:
                new FriendDynamicLoader(ctx, item, mode, menu, container, params).execute();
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
