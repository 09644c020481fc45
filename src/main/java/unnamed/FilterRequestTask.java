/*
 * An AsyncTask whose constructor shows a loading dialog at once, so it must be created on the UI
 * thread. doInBackground fetches page 1 of the order list for the action's parameter, and
 * onPostExecute closes the dialog and routes the page by mode.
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
import cn.zhui.client2910072.view.WeShopMyOrderView;

/**
 * Loads the first page of the order list for the action's filter, then opens the list: mode 0
 * starts it, 1 starts it for a result (request 60234), a negative mode shows it in the container.
 */
public final class FilterRequestTask extends AsyncTask {
    private Context context;
    private ActionItem action;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog dialog;

    public FilterRequestTask(Context context, ActionItem action, int mode, InnerItem item, LayoutRelative container,
                             RelativeLayout.LayoutParams lps) {
        this.context = context;
        this.action = action;
        this.mode = mode;
        this.innerItem = item;
        this.container = container;
        this.layoutParams = lps;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        try {
            // Any exception is logged and turned into null, which onPostExecute reports with the
            // generic failure text.
            return NetUtil.getMyOrderPage(context, action.actionParam, 1);
        } catch (Exception e) {
            NetUtil.logWarn("FilterRequestTask", String.valueOf(e));
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Dismissed before every branch, so the dialog also closes when the fetch fails.
        dialog.dismiss();
        OrderRequest page = (OrderRequest) result;
        if (page == null) {
            ActionHelper.showMessage((Activity) context, context.getString(R.string.actionfailed), null);
        } else if (!page.result.success) {
            // An unsuccessful server answer shows its own message and passes the result along.
            ActionHelper.showMessage((Activity) context, page.result.message, page.result);
        } else if (mode >= 0) {
            Intent intent = new Intent(context, BaseActivity.class);
            // The page, action and inner item travel to BaseActivity as intent extras.
            intent.putExtra("OrderRequest", page);
            intent.putExtra("ActionItem", action);
            intent.putExtra("InnerItem", innerItem);
            if (mode == 0) {
                context.startActivity(intent);
            } else if (mode == 1) {
                ((Activity) context).startActivityForResult(intent, 60234);
            }
        } else {
            // Needs context to be a BaseActivity; it builds the order view, binds the fetched page
            // and adds the view to the container with the given layout params.
            WeShopMyOrderView view = new WeShopMyOrderView((BaseActivity) context, action);
            view.setLayoutParams(layoutParams);
            new WeShopMyOrderBinder(view).showOrders(page);
            container.addView(view);
        }
    }
}
