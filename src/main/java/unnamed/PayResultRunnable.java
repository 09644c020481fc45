package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2910072.component.AlertDialogActivity;

import java.io.Serializable;

final class PayResultRunnable
  implements Runnable
{
  final PayCallbackHost owner;
  final PayResponse result;

  PayResultRunnable(PayCallbackHost paramPayCallbackHost, PayResponse paramPayResponse)
  {
    this.owner = paramPayCallbackHost;
    this.result = paramPayResponse;
  }

  public final void run()
  {
    if ((this.result.order.items != null) && (this.result.order.items.size() > 0))
    {
      Intent localIntent = new Intent(this.owner.activity, AlertDialogActivity.class);
      localIntent.putExtra("ReturnCode", this.result.order.code);
      localIntent.putExtra("Status", this.result.order.response);
      localIntent.putExtra("UIControl", ((ActionItem)this.result.order.items.get(0)).uiControl);
      localIntent.putExtra("ActionItem", (Serializable)this.result.order.items.get(0));
      this.owner.activity.startActivityForResult(localIntent, 60234);
    }
    else
    {
      AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.owner.activity);
      localBuilder.setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(this.result.order.code).setNegativeButton(R.string.close, new DismissDialogListener(this)).show();
    }
  }
}
