/*
 * Handles the positive button of the update notice. It records the notice id and date in the
 * activity's preferences, then, when the notice has a non-empty URL, opens it with an ACTION_VIEW
 * intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2910072.main;

final class UpdateNoticeClickListener
  implements DialogInterface.OnClickListener
{
  private UpdateNoticeDialog dialogTask;
  
  UpdateNoticeClickListener(UpdateNoticeDialog dialogTask)
  {
    this.dialogTask = dialogTask;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    main.getPrefs(dialogTask.activity).put("NotifyLastID", dialogTask.notifyId);
    main.getPrefs(dialogTask.activity).put("NotifyLastCheckDate", dialogTask.notifyDate);
    if (!dialogTask.url.equals(""))
    {
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(dialogTask.url));
      dialogTask.activity.startActivity(intent);
    }
  }
}
