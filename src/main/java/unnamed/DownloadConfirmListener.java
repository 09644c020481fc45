/*
 * Dialog button handler that starts the plugin download. It builds a horizontal progress dialog
 * that cannot be cancelled, stores it on the activity and shows it, then launches a download
 * thread that reads this listener's activity. The dialog is stored before the thread starts
 * because the progress handler fetches it from the activity for each message.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.zhui.client2910072.WeShopPayActivity;

public final class DownloadConfirmListener
  implements DialogInterface.OnClickListener
{
  final WeShopPayActivity activity;

  public DownloadConfirmListener(WeShopPayActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    WeShopPayActivity.setDownloadDialog(this.activity, new ProgressDialog(this.activity));
    // Style 1 is ProgressDialog.STYLE_HORIZONTAL, a determinate bar.
    WeShopPayActivity.getDownloadDialog(this.activity).setProgressStyle(1);
    WeShopPayActivity.getDownloadDialog(this.activity).setTitle(this.activity.getResources().getString(R.string.dialog_title));
    WeShopPayActivity.getDownloadDialog(this.activity).setMessage(this.activity.getResources().getString(R.string.pay_downloading));
    WeShopPayActivity.getDownloadDialog(this.activity).setIndeterminate(false);
    WeShopPayActivity.getDownloadDialog(this.activity).setCancelable(false);
    WeShopPayActivity.getDownloadDialog(this.activity).setCanceledOnTouchOutside(false);
    WeShopPayActivity.getDownloadDialog(this.activity).setProgress(0);
    WeShopPayActivity.getDownloadDialog(this.activity).incrementProgressBy(1);
    WeShopPayActivity.getDownloadDialog(this.activity).show();
    new ApkDownloadThread(this).start();
    // The confirm dialog is closed only after the progress dialog is already showing.
    dialog.dismiss();
  }
}
