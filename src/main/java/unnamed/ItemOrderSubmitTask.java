package unnamed;

import android.content.Intent;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.WeShopPayActivity;
import cn.zhui.client2910072.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

/**
 * Background job that builds the order-submit request from the view's current state, sends it and
 * routes to the pay screen, the result screen or an error message.
 */
final class ItemOrderSubmitTask
  implements Runnable
{
  final OrderSubmitButtonClickListener listener;

  ItemOrderSubmitTask(OrderSubmitButtonClickListener paramOrderSubmitButtonClickListener)
  {
    listener = paramOrderSubmitButtonClickListener;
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
        BaseActivity localBaseActivity = WeShopOrderSubmitView.getActivity(this.listener.view);
        
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append(ServerConfig.getBaseUrl(localBaseActivity, ""));
        String serverAddress = "/weshop/order/WsOrderSubmit." + ServerConfig.pageExtension + "?";

        localStringBuilder.append(serverAddress);
        localStringBuilder.append("BuyCount=").append(WeShopOrderSubmitView.getGoods(this.listener.view).buyCount);
        localStringBuilder.append("&ItemId=").append(WeShopOrderSubmitView.getGoods(this.listener.view).itemId);
        localStringBuilder.append("&SkuId=").append(WeShopOrderSubmitView.getGoods(this.listener.view).skuId);
        // The comment is free text, so it is URL-encoded before going into the query string; the
        // other values are appended raw.
        String str = URLEncoder.encode(WeShopOrderSubmitView.getBuyComment(this.listener.view));
        localStringBuilder.append("&BuyComment=").append(str);
        localStringBuilder.append("&ReceiverId=").append(WeShopOrderSubmitView.getReceiverId(this.listener.view));
        localStringBuilder.append("&OrderIdentity=").append(WeShopOrderSubmitView.getOrderInfo(this.listener.view).orderIdentity);
        localStringBuilder.append("&deliver=").append(WeShopOrderSubmitView.getDeliver(this.listener.view));
        // Common parameters are appended last and are expected to carry their own leading
        // separator.
        localStringBuilder.append((ServerConfig.getCommonParams(localBaseActivity)));
        OrderSubmitResult localOrderSubmitResult = new OrderSubmitResult(HttpClient.request(localBaseActivity, localStringBuilder.toString(), 0, true, false));
        // The dialog is dismissed before branching so that every path, including the failure path,
        // closes it.
        WeShopOrderSubmitView.getProgressDialog(this.listener.view).dismiss();
        if (localOrderSubmitResult.status.success)
        {
          // an order that still has to be paid opens the pay screen
          if (localOrderSubmitResult.needPay)
          {
            Intent localIntent2 = new Intent(WeShopOrderSubmitView.getActivity(this.listener.view), WeShopPayActivity.class);
            // The payee is taken from the first order item only; an empty item list throws and
            // lands in the catch block.
            localIntent2.putExtra("toUID", ((OrderSubmitItem)WeShopOrderSubmitView.getOrderInfo(this.listener.view).items.get(0)).payUid);
            localIntent2.putExtra("TID", localOrderSubmitResult.tradeId);
            localIntent2.putExtra("PayTypeList", localOrderSubmitResult.payTypeList);
            // Request code 60234 is the same one ReceiverSelectResultListener checks for.
            WeShopOrderSubmitView.getActivity(this.listener.view).startActivityForResult(localIntent2, 60234);
            return;
          }
          else
          {
            Intent localIntent1 = new Intent(WeShopOrderSubmitView.getActivity(this.listener.view), BaseActivity.class);
            ActionItem localActionItem = new ActionItem();
            localActionItem.type = 200003;
            localIntent1.putExtra("buyok", true);
            localIntent1.putExtra("toUID", ((OrderSubmitItem)WeShopOrderSubmitView.getOrderInfo(this.listener.view).items.get(0)).uid);
            localIntent1.putExtra("ActionItem", localActionItem);
            WeShopOrderSubmitView.getActivity(this.listener.view).startActivityForResult(localIntent1, 60234);
            return;
          }
        }
        else
        {
          // This runs off the UI thread, so the error message is posted to the view's handler.
          WeShopOrderSubmitView.getHandler(this.listener.view).post(new OrderSubmitUiUpdate(this, localOrderSubmitResult));
          return;
        }
      }
      catch (Exception localException)
      {
        // Any failure, network or parsing, closes the dialog and shows a request-failed message.
        WeShopOrderSubmitView.getProgressDialog(this.listener.view).dismiss();
        WeShopOrderSubmitView.getHandler(this.listener.view).post(new Runnable() {
          public void run() {
            WeShopOrderSubmitView.showMessage(listener.view, WeShopOrderSubmitView.getActivity(listener.view), WeShopOrderSubmitView.getActivity(listener.view).getString(R.string.e_request_error_hit));
          }
        });
        localException.printStackTrace();
      }
  }
}
