/*
 * Fetches payment details for an order in the background, then hands them on the UI thread to the
 * channel that matches the pay type. fetchOrder stores the parsed response on the activity, and
 * onPostExecute reads it back from there, so the two must run in that order on the same activity.
 * Type 1 submits through PaySubmitter. Type 2 validates the payment info and offers an install
 * when validation returns nonzero. Types 3 and 4 open the returned info as a web action. Type 5
 * launches the payment plugin's Initialize screen. A false result, or any exception during
 * dispatch, ends in a failure toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2910072.WeShopPayActivity;

import com.hxcr.umspay.activity.Initialize;

public final class PayRequestTask extends AsyncTask
{
  private long orderId;
  private String orderIds;
  private Context context;
  private int payType;
  final WeShopPayActivity activity;

  public PayRequestTask(WeShopPayActivity activity, String orderIds, long orderId, Context context, int payType)
  {
    this.activity = activity;
    this.orderId = orderId;
    this.orderIds = orderIds;
    this.context = context;
    this.payType = payType;
  }

  /**
   * Returns true only when the request succeeds and the parsed response's success flag is set. Any
   * exception gives false.
   */
  private Boolean fetchOrder()
  {
    boolean result = true;
    try
    {
      // Example: order 12, ids "12,13" and type 2 give
      // .../WsOrderPay.<ext>?TID=12&TIDs=12,13&PayType=2, followed by the common parameters.
      String url = ServerConfig.getBaseUrl(this.context, "") + "/weshop/order/WsOrderPay." + ServerConfig.pageExtension + "?TID=" + this.orderId + "&TIDs=" + this.orderIds + "&PayType=" + this.payType + ServerConfig.getCommonParams(this.context);
      PayOrderResponse response = new PayOrderResponse(HttpClient.request(this.context, url, 0, true, false));
      // The response is stored before the success test, so the activity keeps it even when the
      // server refuses.
      WeShopPayActivity.setPayResponse(this.activity, response);
      if (!WeShopPayActivity.getPayResponse(this.activity).response.success)
        result = false;
      return result;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Runs on the worker thread; params are unused.
   */
  protected final Object doInBackground(Object[] params)
  {
    return fetchOrder();
  }

  protected final void onPostExecute(Object result)
  {
    // A false value means the fetch threw or the server reported no success.
    if (((Boolean)result).booleanValue())
    {
      try
      {
        ActionItem actionItem = new ActionItem();
        switch (this.payType)
        {
        case 1:
          // Only when submit returns true is the current loading dialog replaced by one shown
          // through NetUtil.
          if (new PaySubmitter().submit(WeShopPayActivity.getPayResponse(this.activity).payInfo, WeShopPayActivity.getHandler(this.activity), 1, this.activity))
          {
            this.activity.dismissLoading();
            WeShopPayActivity.setLoadingDialog(this.activity, NetUtil.showProgress(this.activity, null, this.activity.getString(R.string.pay_loading), false));
          }
          break;
        case 2:
          this.activity.dismissLoading();
          // Zero from validate leads to nothing more here; any other value shows the install
          // prompt.
          if (PayValidator.validate(this.activity, null, null, WeShopPayActivity.getPayResponse(this.activity).payInfo, "00") != 0)
          {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(R.string.pay_plugin_missing).setPositiveButton(R.string.pay_install, new ConfirmListener(this)).setNegativeButton(R.string.pay_cancel, new CancelListener(this));
            builder.create().show();
          }
          break;
        case 3:
          this.activity.dismissLoading();
          // Types 3 and 4 share this path: payInfo is opened as a web action, and the activity is
          // marked as launched first.
          actionItem.type = ActionHelper.TYPE_WEB;
          actionItem.content = WeShopPayActivity.getPayResponse(this.activity).payInfo;
          WeShopPayActivity.setPayLaunched(this.activity, true);
          ActionHelper.open(this.context, actionItem, null);
          break;
        case 4:
          this.activity.dismissLoading();
          actionItem.type = ActionHelper.TYPE_WEB;
          actionItem.content = WeShopPayActivity.getPayResponse(this.activity).payInfo;
          WeShopPayActivity.setPayLaunched(this.activity, true);
          ActionHelper.open(this.context, actionItem, null);
          break;
        case 5:
          this.activity.dismissLoading();
          if (WeShopPayActivity.getPayResponse(this.activity).payInfo != null)
          {
            // payInfo is split on '|', and its third field must be non-empty. For example, "a|b|c"
            // starts the plugin, while "a|b||d" shows the incomplete-order toast. Input with fewer
            // than three fields, such as "a|b|", throws here and reaches the failure toast in the
            // catch.
            String[] parts = WeShopPayActivity.getPayResponse(this.activity).payInfo.split("\\|");
            if ((!parts[2].equals("")) && (parts[2] != null))
            {
              Intent intent = new Intent(this.activity, Initialize.class);
              intent.putExtra("xml", WeShopPayActivity.getPayResponse(this.activity).payInfo);
              intent.putExtra("istest", "0");
              this.activity.startActivityForResult(intent, 0);
              break;
            }
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.pay_ums_order_incomplete), Toast.LENGTH_LONG).show();
            break;
          }
          Toast.makeText(this.activity, this.activity.getResources().getString(R.string.pay_no_info), Toast.LENGTH_LONG).show();
          break;
        default:
          break;
        }
      }
      catch (Exception e)
      {
        // Any exception during dispatch ends here with the generic failure toast.
        Toast.makeText(this.activity, R.string.pay_failed, Toast.LENGTH_SHORT).show();
      }
    }
    else
    {
      // On the failure path the loading dialog is closed before the toast.
      this.activity.dismissLoading();
      Toast.makeText(this.activity, R.string.pay_failed, Toast.LENGTH_SHORT).show();
    }
    super.onPostExecute(result);
  }
}
