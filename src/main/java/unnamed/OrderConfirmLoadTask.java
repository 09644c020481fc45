/*
 * Loads a buy-now order confirmation from the server on a background thread while a loading dialog
 * shows. On the UI thread, onPostExecute then either opens BaseActivity with the order and the
 * action's details or adds a submit view to the given container, depending on the mode. A failed
 * load or an unsuccessful status shows a message instead, and the dialog is dismissed after the
 * result is handled.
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
import cn.zhui.client2910072.view.WeShopOrderSubmitView;

public final class OrderConfirmLoadTask extends AsyncTask {
    private Context context;
    private ActionItem actionItem;
    /**
     * 0 starts the activity, 1 starts it for a result with request code 60234, and a negative
     * value adds the submit view to the container.
     */
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Set by loadOrder on the background thread and read in onPostExecute; it is the same object
     * that is passed back as the result.
     */
    private OrderResult orderInfo;
    private Intent intent;
    private LoadingDialog dialog;

    @Override
    protected final Object doInBackground(Object args[]) {
        return loadOrder();
    }

    @Override
    protected final void onPostExecute(Object args) {
        OrderResult orderResult = (OrderResult) args;
        // Null means the request or parsing threw, since loadOrder catches the exception and
        // leaves orderInfo unset.
        if (orderResult != null) {
            if (orderResult.status.success) {
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("WsOrderInfo", orderInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // The screen is not kept on the back stack.
                    if (!actionItem.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    if (mode == 0)
                        context.startActivity(intent);
                    else if (mode == 1)
                        ((Activity)context).startActivityForResult(intent, 60234);
                } else {
                    // For a negative mode, the order is shown inside the given container using the
                    // passed layout params, not on a new screen.
                    WeShopOrderSubmitView weShopOrderSubmitView = new WeShopOrderSubmitView(context);
                    weShopOrderSubmitView.setLayoutParams(layoutParams);
                    weShopOrderSubmitView.bind((BaseActivity) context, orderInfo);
                    container.addView(weShopOrderSubmitView);
                }
            } else
                ActionHelper.showMessage((Activity)context, orderResult.status.message, orderResult.status);
        } else
            ActionHelper.showMessage((Activity) context, context.getString(R.string.msg_load_error), null);
        dialog.dismiss();
        super.onPostExecute(orderResult);
    }

    public OrderConfirmLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem,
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

    private OrderResult loadOrder() {
        try {
            Context ctx = context;
            // The action's parameter string is appended right after the page extension, followed
            // by the common parameters.
            String url = ServerConfig.getBaseUrl(ctx, "") + "/weshop/order/WsOrderConfirm." + ServerConfig.pageExtension
                    + actionItem.actionParam + ServerConfig.getCommonParams(ctx);
            orderInfo = new OrderResult(HttpClient.request(ctx, url, 0, true, false));
        } catch (Exception e) {
            // A failure is only printed, and orderInfo keeps its earlier value, which is null on a
            // first run.
            e.printStackTrace();
        }
        return orderInfo;
    }
}
