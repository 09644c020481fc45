/*
 * Submits the order cart to the server and routes the outcome. It builds a seller-comment query
 * fragment from the cart view's comments, joins it with the cart ID, cart params, options,
 * receiver ID and order identity into a WsOrderCartSubmit request, and parses the reply as a
 * CartSubmitResult. On success it sets activity result 10009 and starts either WeShopPayActivity
 * or BaseActivity, both with request code 60234. On failure or exception it posts a message
 * through the cart view's handler view. The loading dialog is dismissed on each path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.WeShopPayActivity;
import cn.zhui.client2910072.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class CartSubmitRunnable implements Runnable {
	final CartSubmitTask task;

	CartSubmitRunnable(final CartSubmitTask systemtask) {
		this.task = systemtask;
	}

	@Override
	public final void run() {
		try {
			// Starts empty, so a cart with no non-empty comments adds nothing to the URL.
			String sellerComments = "";
			for (int i = 0; i < this.task.checkoutListener.cartView.comments
					.size(); i++) {
				// Only comments with non-empty text are sent; e.g. shop 12 with text "a b" adds
				// &sellerComment_12=a+b.
				if (!((CartComment) this.task.checkoutListener.cartView.comments
						.get(i)).text.equals("")) {
					// Params are collected for this submit only, so a repeated submit sends each
					// comment once, as it stands now.
					sellerComments += "&sellerComment_"
									+ ((CartComment) this.task.checkoutListener.cartView.comments
											.get(Integer.valueOf(i))).shopId
									+ "="
									+ URLEncoder.encode(((CartComment) this.task.checkoutListener.cartView.comments
											.get(Integer.valueOf(i))).text);
				}
			}
			BaseActivity baseactivity = WeShopOrderCartView
					.getActivity(this.task.checkoutListener.cartView);
			String cartId = WeShopOrderCartView
					.getCartId(this.task.checkoutListener.cartView);
			String cartParams = WeShopOrderCartView
					.getCartParams(this.task.checkoutListener.cartView) + sellerComments;
			String orderCart = WeShopOrderCartView
					.getCartOptions(this.task.checkoutListener.cartView);
			long receiverId = WeShopOrderCartView
					.getReceiverId(this.task.checkoutListener.cartView);
			String orderIndentity = WeShopOrderCartView
					.getCartData(this.task.checkoutListener.cartView).orderIdentity;
			// Cart params and options carry their own & and = separators; only comment texts are
			// URL-encoded.
			String url = ServerConfig.getBaseUrl(baseactivity, "")
					+ "/weshop/order/WsOrderCartSubmit."
					+ ServerConfig.pageExtension + "?CartID=" + cartId
					+ cartParams
					+ orderCart + "&ReceiverId="
					+ receiverId + "&OrderIdentity=" + orderIndentity
					+ ServerConfig.getCommonParams(baseactivity);
			// HttpClient.request returns the raw reply, and CartSubmitResult parses it into
			// result, needPay, tids and payTypes.
			CartSubmitResult localCartSubmitResult = new CartSubmitResult(
					HttpClient.request(baseactivity, url, 0, true, false));
			WeShopOrderCartView.getLoadingDialog(
					this.task.checkoutListener.cartView).dismiss();
			if (localCartSubmitResult.result.success) {
				Intent successIntent = new Intent();
				// The result code is set before the next screen starts, so this activity's caller
				// receives 10009 when it finishes.
				WeShopOrderCartView.getActivity(
						this.task.checkoutListener.cartView).setResult(10009,
						successIntent);
				Intent payIntent;
				// needPay picks the next screen: the pay screen gets the TIDs and pay type list,
				// while the other path opens BaseActivity with an ActionItem of type 200003 and
				// buyok true.
				if (localCartSubmitResult.needPay) {
					payIntent = new Intent(WeShopOrderCartView
							.getActivity(this.task.checkoutListener.cartView),
							WeShopPayActivity.class);
					payIntent.putExtra("TIDs", localCartSubmitResult.tids);
					payIntent
							.putExtra("PayTypeList", localCartSubmitResult.payTypes);
					WeShopOrderCartView.getActivity(
							this.task.checkoutListener.cartView)
							.startActivityForResult(payIntent, 60234);
				} else {
					Intent localIntent3 = new Intent(
							WeShopOrderCartView
									.getActivity(this.task.checkoutListener.cartView),
							BaseActivity.class);
					ActionItem localActionItem = new ActionItem();
					localActionItem.type = 200003;
					localIntent3.putExtra("buyok", true);
					localIntent3.putExtra("ActionItem", localActionItem);
					WeShopOrderCartView.getActivity(
							this.task.checkoutListener.cartView)
							.startActivityForResult(localIntent3, 60234);
				}
			} else {
				// The failure message is shown by CartSubmitErrorRunnable on the handler view, not
				// by this runnable directly.
				WeShopOrderCartView.getHandlerView(
						this.task.checkoutListener.cartView).post(
						new CartSubmitErrorRunnable(this, localCartSubmitResult));
			}

		} catch (Exception exception) {
			// On an exception the dialog closes and a request-failed message shows.
			WeShopOrderCartView.getLoadingDialog(
					this.task.checkoutListener.cartView).dismiss();
			WeShopOrderCartView.getHandlerView(this.task.checkoutListener.cartView).post(new Runnable() {
				public void run() {
					WeShopOrderCartView.showMessage(task.checkoutListener.cartView,
							WeShopOrderCartView.getActivity(task.checkoutListener.cartView),
							WeShopOrderCartView.getActivity(task.checkoutListener.cartView).getString(R.string.e_request_error_hit));
				}
			});
			exception.printStackTrace();
		}
	}
}
