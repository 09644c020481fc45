/*
 * Background task that loads the shop cart list while a loading dialog is showing. It then either
 * opens the cart in a new BaseActivity or adds a cart view to a given container. The constructor
 * shows the dialog at once, and onPostExecute dismisses it after handling success, a failed status
 * or a null result. The mode picks the path: 0 starts the activity, 1 starts it for a result with
 * request code 60234, and a negative value builds a WeShopCartView inside container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.component.LayoutRelative;
import cn.zhui.client2910072.view.WeShopCartView;

public final class CartLoadTask extends AsyncTask {
    private Context context;
    private ActionItem actionItem;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private CartListResult cartInfo;
    private Intent intent;
    private LoadingDialog dialog;

    @Override
    protected final Object doInBackground(Object args[]) {
        return loadCart();
    }

    @Override
    protected final void onPostExecute(Object args) {
        CartListResult cartListResult = (CartListResult) args;
        if (cartListResult != null) {
            if (cartListResult.status.success) {
                // With mode 0 or 1, actionItem must be non-null because its fields fill the
                // extras. A mode of 2 or more builds the intent but starts nothing.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ShopCartListInfo", cartInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // The launched screen stays off the back stack unless the
                    // action asks to reuse the task.
                    if (!actionItem.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    if (mode == 0)
                        context.startActivity(intent);
                    else if (mode == 1)
                        ((Activity)context).startActivityForResult(intent, 60234);
                } else {
                    // On this path container and layoutParams must be set, and context must be a
                    // BaseActivity for the bind cast.
                    WeShopCartView weShopCartView = new WeShopCartView(context);
                    weShopCartView.setLayoutParams(layoutParams);
                    weShopCartView.bind((BaseActivity) context, cartInfo);
                    container.addView(weShopCartView);
                }
            } else
                ActionHelper.showMessage((Activity)context, cartListResult.status.message, cartListResult.status);
        } else
            ActionHelper.showMessage((Activity) context, context.getString(R.string.msg_load_error), null);
        // This dismiss runs on every outcome, including errors, balancing the show call in the
        // constructor.
        dialog.dismiss();
        super.onPostExecute(cartListResult);
    }

    public CartLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem,
                        LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    /**
     * An exception leaves cartInfo null, which onPostExecute reports as the generic load error.
     */
    private CartListResult loadCart() {
        try {
            cartInfo = NetUtil.getCartList(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cartInfo;
    }
}
