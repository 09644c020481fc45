/*
 * Background task that fetches the shop cart summary and shows its count. doInBackground builds
 * the request URL from ServerConfig and stores the parsed result in cartResult. onPostExecute runs
 * on the UI thread and saves the count into MyApplication.cartCount. It then updates the badge
 * TextView, or, when an adapter was given, refreshes that adapter instead. A failed status shows
 * the server's message, and a null result shows the generic load error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2910072.MyApplication;
import unnamed.R;

public final class CartCountTask extends AsyncTask {
    private Context context;
    private TextView countView;
    private ResultAdapter adapter;
    private CartCountResult cartResult;

    @Override
    protected final Object doInBackground(Object args[]) {
        return loadCartCount();
    }

    @Override
    protected final void onPostExecute(Object args) {
        CartCountResult cartCountResult = (CartCountResult) args;
        if (cartCountResult != null) {
            if (cartCountResult.status.success) {
                // This reads the cartResult field, not the argument, but they are the same object
                // because loadCartCount returns that field.
                MyApplication.cartCount = cartResult.count;
                // The badge is updated only when no adapter was passed, so each caller picks
                // either the badge or the list refresh.
                if (countView != null && adapter == null) {
                    if (cartResult.count > 0) {
                        // The badge shows only for counts above zero.
                        countView.setVisibility(View.VISIBLE);
                        countView.setText((new StringBuilder()).append("").append(cartResult.count).toString());
                    } else
                        countView.setVisibility(View.GONE);
                }
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            } else
                ActionHelper.showMessage((Activity)context, cartCountResult.status.message, cartCountResult.status);
        } else
            ActionHelper.showMessage((Activity) context, context.getString(R.string.msg_load_error), null);
        super.onPostExecute(cartCountResult);
    }

    public CartCountTask(Context context, TextView countView, ResultAdapter adapter) {
        this.context = context;
        this.countView = countView;
        this.adapter = adapter;
    }

    /**
     * Any exception while requesting or parsing leaves cartResult null, and onPostExecute then
     * reports the generic load error.
     */
    private CartCountResult loadCartCount() {
        try {
            Context context = this.context;
            String url = ServerConfig.getBaseUrl(context, "") + "/weshop/order/WsShopCartListSimple."
                    + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(context);
            cartResult = new CartCountResult(HttpClient.request(context, url, 0, true, false));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return cartResult;
    }
}
