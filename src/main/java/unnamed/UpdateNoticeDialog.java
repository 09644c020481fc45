/*
 * Shows an update notice dialog whose text is the notice message, with button labels chosen by
 * whether the notice carries a URL. The fields the click listeners read are package-visible so
 * they can reach them.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2910072.main;

public final class UpdateNoticeDialog
  implements Runnable
{
  public UpdateNoticeDialog(main activity, String url, String message, String notifyId, String notifyDate)
  {
    this.activity = activity;
    this.url = url;
    this.message = message;
    this.notifyId = notifyId;
    this.notifyDate = notifyDate;
  }
  
  final main activity;
  final String url;
  private String message;
  final String notifyId;
  final String notifyDate;

  public final void run()
  {
    // The locals message and cancel hold button labels, not the dialog text. With an empty URL,
    // the open and later labels become ok and close.
    String message = activity.getString(R.string.notice_open);
    String cancel = activity.getString(R.string.notice_later);
    if (url.equals("")) {
      message = activity.getString(R.string.notice_ok);
      cancel = activity.getString(R.string.notice_close);
    }
    new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setTitle(R.string.notice_title).setMessage(this.message).setPositiveButton(message, new UpdateNoticeClickListener(this)).setNegativeButton(cancel, new DialogDismissClickListener(this)).show();
  }
}
