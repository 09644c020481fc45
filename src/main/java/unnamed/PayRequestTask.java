package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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

  private Boolean fetchOrder()
  {
    boolean result = true;
    try
    {
      WeShopPayActivity localWeShopPayActivity = this.activity;
      Context localContext = this.context;
      int i = this.payType;
      long l = this.orderId;
      String str = this.orderIds;
      String url = ServerConfig.getBaseUrl(localContext, "") + "/weshop/order/WsOrderPay." + ServerConfig.pageExtension + "?TID=" + l + "&TIDs=" + str + "&PayType=" + i + ServerConfig.getCommonParams(localContext);
      PayOrderResponse response = new PayOrderResponse(HttpClient.request(localContext, url, 0, true, false));
      WeShopPayActivity.setPayResponse(localWeShopPayActivity, response);
      if (!WeShopPayActivity.getPayResponse(this.activity).response.success)
        result = false;
      return result;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return false;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return fetchOrder();
  }

  protected final void onPostExecute(Object result)
  {
    if (((Boolean)result).booleanValue())
    {
      try
      {
        ActionItem actionItem = new ActionItem();
        switch (this.payType)
        {
        case 1:
          if (new PaySubmitter().submit(WeShopPayActivity.getPayResponse(this.activity).payInfo, WeShopPayActivity.getHandler(this.activity), 1, this.activity))
          {
            this.activity.dismissLoading();
            WeShopPayActivity localWeShopPayActivity4 = this.activity;
            WeShopPayActivity localWeShopPayActivity5 = this.activity;
            ProgressDialog localProgressDialog = NetUtil.showProgress(localWeShopPayActivity4, null, localWeShopPayActivity5.getString(R.string.pay_loading), false);
            WeShopPayActivity.setLoadingDialog(localWeShopPayActivity5, localProgressDialog);
          }
          break;
        case 2:
          this.activity.dismissLoading();
          String str2 = WeShopPayActivity.getPayResponse(this.activity).payInfo;
          int i = PayValidator.validate(this.activity, null, null, str2, "00");
          if (i != 0)
          {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(R.string.pay_plugin_missing).setPositiveButton(R.string.pay_install, new ConfirmListener(this)).setNegativeButton(R.string.pay_cancel, new CancelListener(this));
            builder.create().show();
          }
          break;
        case 3:
          this.activity.dismissLoading();
          actionItem.type = ActionHelper.TYPE_WEB;
          actionItem.content = WeShopPayActivity.getPayResponse(this.activity).payInfo;
          WeShopPayActivity.setPayLaunched(this.activity, true);
          Context localContext3 = this.context;
          ActionHelper.open(localContext3, actionItem, null);
          break;
        case 4:
          this.activity.dismissLoading();
          actionItem.type = ActionHelper.TYPE_WEB;
          actionItem.content = WeShopPayActivity.getPayResponse(this.activity).payInfo;
          WeShopPayActivity.setPayLaunched(this.activity, true);
          Context localContext2 = this.context;
          ActionHelper.open(localContext2, actionItem, null);
          break;
        case 5:
          this.activity.dismissLoading();
          if (WeShopPayActivity.getPayResponse(this.activity).payInfo != null)
          {
            String[] arrayOfString = WeShopPayActivity.getPayResponse(this.activity).payInfo.split("\\|");
            if ((!arrayOfString[2].equals("")) && (arrayOfString[2] != null))
            {
              Intent localIntent = new Intent(this.activity, Initialize.class);
              localIntent.putExtra("xml", WeShopPayActivity.getPayResponse(this.activity).payInfo);
              localIntent.putExtra("istest", "0");
              this.activity.startActivityForResult(localIntent, 0);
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
      catch (Exception localException)
      {
        Context localContext1 = this.activity;
        Toast.makeText(localContext1, R.string.pay_failed, Toast.LENGTH_SHORT).show();
      }
    }
    else
    {
      this.activity.dismissLoading();
      Toast.makeText(this.activity, R.string.pay_failed, Toast.LENGTH_SHORT).show();
    }
    super.onPostExecute(result);
  }
}
