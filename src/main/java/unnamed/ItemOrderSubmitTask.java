/*
 * Submits the order shown in a WeShopOrderSubmitView by encoding its goods, comment, receiver,
 * order identity and delivery as query parameters of one request URL. The answer is parsed into an
 * OrderSubmitResult; on success it opens either the pay screen or a buy-ok screen, both with
 * request code 60234, and on failure it posts an OrderSubmitUiUpdate through the view's handler.
 * Any exception closes the progress dialog and posts a request-failed message. The request call
 * returns synchronously, so the run must not block a thread that the dialog or handler rely on.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.WeShopPayActivity;
import cn.zhui.client2910072.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class ItemOrderSubmitTask
  implements Runnable
{
  final OrderSubmitButtonClickListener listener;

  ItemOrderSubmitTask(OrderSubmitButtonClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
      try
      {
        // The comment field's text, even when cleared, replaces the stored buy comment: the text
        // is an Editable, which never equals "".
        if (! WeShopOrderSubmitView.getCommentEdit(this.listener.view).getText().equals("") )
          WeShopOrderSubmitView.setBuyComment(this.listener.view, WeShopOrderSubmitView.getCommentEdit(this.listener.view).getText().toString());
        // The same activity supplies the base URL, the common parameters, the request context and
        // the string resources below.
        BaseActivity activity = WeShopOrderSubmitView.getActivity(this.listener.view);
        
        StringBuilder url = new StringBuilder();
        url.append(ServerConfig.getBaseUrl(activity, ""));
        String serverAddress = "/weshop/order/WsOrderSubmit." + ServerConfig.pageExtension + "?";

        url.append(serverAddress);
        url.append("BuyCount=").append(WeShopOrderSubmitView.getGoods(this.listener.view).buyCount);
        url.append("&ItemId=").append(WeShopOrderSubmitView.getGoods(this.listener.view).itemId);
        url.append("&SkuId=").append(WeShopOrderSubmitView.getGoods(this.listener.view).skuId);
        // Only the buy comment is URL-encoded; the goods, receiver, identity and delivery values
        // are appended as they stand. For example a comment "a b&c" is sent as "a+b%26c".
        String str = URLEncoder.encode(WeShopOrderSubmitView.getBuyComment(this.listener.view));
        url.append("&BuyComment=").append(str);
        url.append("&ReceiverId=").append(WeShopOrderSubmitView.getReceiverId(this.listener.view));
        url.append("&OrderIdentity=").append(WeShopOrderSubmitView.getOrderInfo(this.listener.view).orderIdentity);
        url.append("&deliver=").append(WeShopOrderSubmitView.getDeliver(this.listener.view));
        url.append((ServerConfig.getCommonParams(activity)));
        OrderSubmitResult result = new OrderSubmitResult(HttpClient.request(activity, url.toString(), 0, true, false));
        // Closing the dialog here, before the branches, means every parsed answer ends with it
        // closed; the catch block closes it for the failing paths.
        WeShopOrderSubmitView.getProgressDialog(this.listener.view).dismiss();
        if (result.status.success)
        {
          // an order that still has to be paid opens the pay screen
          if (result.needPay)
          {
            Intent payIntent = new Intent(WeShopOrderSubmitView.getActivity(this.listener.view), WeShopPayActivity.class);
            // The payee comes from the first order item, so an order info with no items throws
            // here and ends in the request-failed message.
            payIntent.putExtra("toUID", ((OrderSubmitItem)WeShopOrderSubmitView.getOrderInfo(this.listener.view).items.get(0)).payUid);
            payIntent.putExtra("TID", result.tradeId);
            payIntent.putExtra("PayTypeList", result.payTypeList);
            WeShopOrderSubmitView.getActivity(this.listener.view).startActivityForResult(payIntent, 60234);
            return;
          }
          else
          {
            // Without payment the buy-ok screen is a BaseActivity driven by a synthetic ActionItem
            // of type 200003, with buyok set and the first item's uid as toUID.
            Intent resultIntent = new Intent(WeShopOrderSubmitView.getActivity(this.listener.view), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.type = 200003;
            resultIntent.putExtra("buyok", true);
            resultIntent.putExtra("toUID", ((OrderSubmitItem)WeShopOrderSubmitView.getOrderInfo(this.listener.view).items.get(0)).uid);
            resultIntent.putExtra("ActionItem", actionItem);
            WeShopOrderSubmitView.getActivity(this.listener.view).startActivityForResult(resultIntent, 60234);
            return;
          }
        }
        else
        {
          // The failure answer is handed to the view's handler, so the UI update runs on the
          // handler's thread with the parsed status.
          WeShopOrderSubmitView.getHandler(this.listener.view).post(new OrderSubmitUiUpdate(this, result));
          return;
        }
      }
      catch (Exception e)
      {
        // Any failure, network or parsing, closes the dialog and shows a request-failed message.
        WeShopOrderSubmitView.getProgressDialog(this.listener.view).dismiss();
        WeShopOrderSubmitView.getHandler(this.listener.view).post(new Runnable() {
          public void run() {
            WeShopOrderSubmitView.showMessage(listener.view, WeShopOrderSubmitView.getActivity(listener.view), WeShopOrderSubmitView.getActivity(listener.view).getString(R.string.e_request_error_hit));
          }
        });
        // The trace is printed after the message is posted, so logging does not delay the UI post.
        e.printStackTrace();
      }
  }
}
