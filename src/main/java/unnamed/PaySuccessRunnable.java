/*
 * Runs on the handler's thread after a successful payment check. It closes the confirm dialog,
 * sets result 1 and finishes the paying activity. It then opens the base screen with the bought
 * flag true, the recipient id and the listener's result code.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.WeShopPayActivity;

final class PaySuccessRunnable
  implements Runnable
{
  private PayCheckTask task;

  PaySuccessRunnable(PayCheckTask task)
  {
    this.task = task;
  }

  public final void run()
  {
    this.task.dialog.dismiss();
    this.task.listener.activity.setResult(1);
    // finish() only schedules the close, so the activity can still start the next screen after it.
    this.task.listener.activity.finish();
    Intent intent = new Intent(this.task.listener.activity.getBaseContext(), BaseActivity.class);
    ActionItem actionitem = new ActionItem();
    actionitem.type = 200003;
    intent.putExtra("buyok", true);
    intent.putExtra("toUID", WeShopPayActivity.getToUid(this.task.listener.activity));
    intent.putExtra("ActionItem", actionitem);
    intent.putExtra("ResultCode", this.task.listener.resultCode);
    this.task.listener.activity.startActivityForResult(intent, 60234);
  }
}
