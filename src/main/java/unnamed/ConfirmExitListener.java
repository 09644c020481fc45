/*
 * Dialog button handler that abandons the purchase. It sets result code 1 on the paying activity
 * and opens the base screen with the bought flag false, the recipient id and a fresh action item.
 * It then finishes the paying activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.WeShopPayActivity;

public final class ConfirmExitListener implements DialogInterface.OnClickListener
{
  private PayHost host;

  public ConfirmExitListener(PayHost host)
  {
    this.host = host;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // The result is set before finish() so that the caller receives it when this activity closes.
    this.host.activity.setResult(1);
    Intent intent = new Intent(this.host.activity.getBaseContext(), BaseActivity.class);
    ActionItem item = new ActionItem();
    item.type = 200003;
    intent.putExtra("buyok", false);
    intent.putExtra("toUID", WeShopPayActivity.getToUid(this.host.activity));
    intent.putExtra("ActionItem", item);
    this.host.activity.startActivityForResult(intent, 60234);
    this.host.activity.finish();
  }
}
