/*
 * Handles a tap on a payment row according to its pay type. Types 2 to 4 show a loading dialog,
 * store it on the activity and start a PayRequestTask for the activity's current order id and id
 * list. Type 1 starts the same task only if a PayChecker check passes, and it shows no dialog
 * first. Type 5 shows a checking dialog and tests whether the payment plugin app is installed. If
 * it is, the checking dialog is swapped for a loading dialog and the request starts; if not, the
 * activity is asked to prompt for installation. Other types do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client2910072.WeShopPayActivity;

final class PayMethodClickListener
  implements View.OnClickListener
{
  private PayMethodAdapter adapter;
  private int position;

  PayMethodClickListener(PayMethodAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  public final void onClick(View v)
  {
    switch (((PayMethod)this.adapter.methods.get(this.position)).payType)
    {
    case 1:
      // Type 1 goes ahead only when the check returns true; no dialog is shown at this point.
      if (new PayChecker(this.adapter.activity).check())
      {
        new PayRequestTask(this.adapter.activity, WeShopPayActivity.getOrderIds(this.adapter.activity), WeShopPayActivity.getOrderId(this.adapter.activity), this.adapter.context, ((PayMethod)this.adapter.methods.get(this.position)).payType).execute(new Void[0]);
      }
      break;
    case 2:
      // The dialog is stored on the activity so that PayRequestTask can call dismissLoading() once
      // the response arrives.
      WeShopPayActivity.setLoadingDialog(this.adapter.activity, ProgressDialog.show(this.adapter.activity, "", this.adapter.activity.getString(R.string.pay_loading)));
      new PayRequestTask(this.adapter.activity, WeShopPayActivity.getOrderIds(this.adapter.activity), WeShopPayActivity.getOrderId(this.adapter.activity), this.adapter.context, ((PayMethod)this.adapter.methods.get(this.position)).payType).execute(new Void[0]);
      break;
    case 3:
      // Types 3 and 4 differ from type 2 only in the message, because both open a page afterwards.
      WeShopPayActivity.setLoadingDialog(this.adapter.activity, ProgressDialog.show(this.adapter.activity, "", this.adapter.activity.getString(R.string.pay_opening_page)));
      new PayRequestTask(this.adapter.activity, WeShopPayActivity.getOrderIds(this.adapter.activity), WeShopPayActivity.getOrderId(this.adapter.activity), this.adapter.context, ((PayMethod)this.adapter.methods.get(this.position)).payType).execute(new Void[0]);
      break;
    case 4:
      WeShopPayActivity.setLoadingDialog(this.adapter.activity, ProgressDialog.show(this.adapter.activity, "", this.adapter.activity.getString(R.string.pay_opening_page)));
      new PayRequestTask(this.adapter.activity, WeShopPayActivity.getOrderIds(this.adapter.activity), WeShopPayActivity.getOrderId(this.adapter.activity), this.adapter.context, ((PayMethod)this.adapter.methods.get(this.position)).payType).execute(new Void[0]);
      break;
    case 5:
      // The checking dialog is shown before the install test so that the user sees feedback while
      // it runs.
      WeShopPayActivity.setLoadingDialog(this.adapter.activity, WeShopPayActivity.showLoading(this.adapter.activity, this.adapter.activity, this.adapter.activity.getString(R.string.pay_checking_plugin)));
      if (WeShopPayActivity.isUmsPayInstalled(this.adapter.activity))
      {
        // The checking dialog is closed before the loading dialog replaces it in the same stored
        // slot.
        this.adapter.activity.dismissLoading();
        WeShopPayActivity.setLoadingDialog(this.adapter.activity, ProgressDialog.show(this.adapter.activity, "", this.adapter.activity.getString(R.string.pay_loading)));
        new PayRequestTask(this.adapter.activity, WeShopPayActivity.getOrderIds(this.adapter.activity), WeShopPayActivity.getOrderId(this.adapter.activity), this.adapter.context, ((PayMethod)this.adapter.methods.get(this.position)).payType).execute(new Void[0]);
        break;
      }
      // Without the plugin, no payment request is sent.
      this.adapter.activity.promptUmsPayInstall();
      break;
    default:
      break;
    }
  }
}
