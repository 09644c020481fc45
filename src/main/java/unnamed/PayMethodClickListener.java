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
      if (new PayChecker(this.adapter.activity).check())
      {
        PayRequestTask payRequestTask = new PayRequestTask(this.adapter.activity, WeShopPayActivity.getOrderIds(this.adapter.activity), WeShopPayActivity.getOrderId(this.adapter.activity), this.adapter.context, ((PayMethod)this.adapter.methods.get(this.position)).payType);
        payRequestTask.execute(new Void[0]);
      }
      break;
    case 2:
      WeShopPayActivity localWeShopPayActivity3 = this.adapter.activity;
      WeShopPayActivity localWeShopPayActivity4 = this.adapter.activity;
      ProgressDialog localProgressDialog1 = ProgressDialog.show(localWeShopPayActivity3, "", localWeShopPayActivity4.getString(R.string.pay_loading));
      WeShopPayActivity.setLoadingDialog(localWeShopPayActivity4, localProgressDialog1);
      PayRequestTask payRequestTask1 = new PayRequestTask(this.adapter.activity, WeShopPayActivity.getOrderIds(this.adapter.activity), WeShopPayActivity.getOrderId(this.adapter.activity), this.adapter.context, ((PayMethod)this.adapter.methods.get(this.position)).payType);
      payRequestTask1.execute(new Void[0]);
      break;
    case 3:
      WeShopPayActivity localWeShopPayActivity1 = this.adapter.activity;
      WeShopPayActivity localWeShopPayActivity2 = this.adapter.activity;
      ProgressDialog localProgressDialog2 = ProgressDialog.show(localWeShopPayActivity1, "", localWeShopPayActivity2.getString(R.string.pay_opening_page));
      WeShopPayActivity.setLoadingDialog(localWeShopPayActivity2, localProgressDialog2);
      PayRequestTask payRequestTask2 = new PayRequestTask(this.adapter.activity, WeShopPayActivity.getOrderIds(this.adapter.activity), WeShopPayActivity.getOrderId(this.adapter.activity), this.adapter.context, ((PayMethod)this.adapter.methods.get(this.position)).payType);
      payRequestTask2.execute(new Void[0]);
      break;
    case 4:
      WeShopPayActivity localWeShopPayActivity5 = this.adapter.activity;
      WeShopPayActivity localWeShopPayActivity6 = this.adapter.activity;
      ProgressDialog localProgressDialog3 = ProgressDialog.show(localWeShopPayActivity5, "", localWeShopPayActivity6.getString(R.string.pay_opening_page));
      WeShopPayActivity.setLoadingDialog(localWeShopPayActivity6, localProgressDialog3);
      PayRequestTask payRequestTask3 = new PayRequestTask(this.adapter.activity, WeShopPayActivity.getOrderIds(this.adapter.activity), WeShopPayActivity.getOrderId(this.adapter.activity), this.adapter.context, ((PayMethod)this.adapter.methods.get(this.position)).payType);
      payRequestTask3.execute(new Void[0]);
      break;
    case 5:
      WeShopPayActivity localWeShopPayActivity7 = this.adapter.activity;
      ProgressDialog localProgressDialog4 = WeShopPayActivity.showLoading(this.adapter.activity, this.adapter.activity, this.adapter.activity.getString(R.string.pay_checking_plugin));
      WeShopPayActivity.setLoadingDialog(localWeShopPayActivity7, localProgressDialog4);
      if (WeShopPayActivity.isUmsPayInstalled(this.adapter.activity))
      {
        this.adapter.activity.dismissLoading();
        WeShopPayActivity localWeShopPayActivity8 = this.adapter.activity;
        WeShopPayActivity localWeShopPayActivity9 = this.adapter.activity;
        ProgressDialog localProgressDialog5 = ProgressDialog.show(localWeShopPayActivity8, "", localWeShopPayActivity9.getString(R.string.pay_loading));
        WeShopPayActivity.setLoadingDialog(localWeShopPayActivity9, localProgressDialog5);
        PayRequestTask payRequestTask4 = new PayRequestTask(this.adapter.activity, WeShopPayActivity.getOrderIds(this.adapter.activity), WeShopPayActivity.getOrderId(this.adapter.activity), this.adapter.context, ((PayMethod)this.adapter.methods.get(this.position)).payType);
        payRequestTask4.execute(new Void[0]);
        break;
      }
      this.adapter.activity.promptUmsPayInstall();
      break;
    default:
      break;
    }
  }
}
