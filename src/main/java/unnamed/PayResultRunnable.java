/*
 * Shows the outcome of a payment response on the UI. When the response's order carries action
 * items, the first item drives an alert screen that is started for a result, with the return code,
 * the status and the item's UI control passed as extras. Otherwise a plain dialog shows the code
 * text with a close button.
 */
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

  PayResultRunnable(PayCallbackHost owner, PayResponse result)
  {
    this.owner = owner;
    this.result = result;
  }

  public final void run()
  {
    // Only the first item is used, even when several are present.
    if ((this.result.order.items != null) && (this.result.order.items.size() > 0))
    {
      Intent intent = new Intent(this.owner.activity, AlertDialogActivity.class);
      intent.putExtra("ReturnCode", this.result.order.code);
      intent.putExtra("Status", this.result.order.response);
      intent.putExtra("UIControl", ((ActionItem)this.result.order.items.get(0)).uiControl);
      intent.putExtra("ActionItem", (Serializable)this.result.order.items.get(0));
      // The same request code is used as on the base-screen paths, so one result handler can
      // receive all of them.
      this.owner.activity.startActivityForResult(intent, 60234);
    }
    else
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity);
      builder.setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(this.result.order.code).setNegativeButton(R.string.close, new DismissDialogListener(this)).show();
    }
  }
}
