/*
 * Fetches the cart through NetUtil, then either stores and shows it on the WeShopCartView or shows
 * an alert whose Retry button runs this same task again.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.WeShopCartView;

public final class CartReloadTask implements Runnable {
	private WeShopCartView view;

	public CartReloadTask(WeShopCartView weShopCartView) {
		view = weShopCartView;
	}

	@Override
	public final void run() {
		try {
			// A blocking network call, made in whatever thread calls run.
			CartListResult cartListResult = NetUtil.getCartList((Context) WeShopCartView
					.getActivity(view));
			// A reply with success false shows the server's message; a thrown exception shows the
			// generic network error text instead.
			if (cartListResult.status.success) {
				WeShopCartView.setCartResult(view, cartListResult);
				WeShopCartView.showCart(view);
			} else {
				(new AlertDialog.Builder(WeShopCartView.getActivity(view)))
						.setIcon(R.drawable.eb_icon_warn)
						.setTitle(R.string.e_request_error_hit)
						.setMessage(cartListResult.status.message)
						.setNeutralButton(R.string.e_retry_text,
								new CartRetryListener(this)).show();
			}
		} catch (Exception e) {
			(new AlertDialog.Builder(WeShopCartView.getActivity(view)))
					.setIcon(R.drawable.eb_icon_warn)
					.setTitle(R.string.e_request_error_hit)
					.setMessage(R.string.networkerror)
					.setNeutralButton(R.string.e_retry_text,
							new CartRetryListener(this)).show();
			// Each failed retry builds a new alert, so the retry loop lasts as long as the user
			// keeps pressing Retry.
			e.printStackTrace();
		}
	}
}
