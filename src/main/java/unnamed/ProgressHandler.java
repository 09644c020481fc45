/*
 * Receives download messages on the main looper and updates the download dialog stored on the
 * activity. Code -1 shows an error text taken from the message bundle. Code 0 sets the bar maximum
 * to 100. Code 1 sets the percentage from the activity's downloaded and total counters. Code 2
 * shows the done message and installs the saved file.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.zhui.client2910072.WeShopPayActivity;

public final class ProgressHandler extends Handler
{
  private WeShopPayActivity activity;

  public ProgressHandler(WeShopPayActivity activity, Looper mainLooper)
  {
    super(mainLooper);
    this.activity = activity;
  }

  public final void handleMessage(Message msg)
  {
    if (!Thread.currentThread().isInterrupted())
    {
      Log.i("msg what", String.valueOf(msg.what));
      switch (msg.what)
      {
      case -1:
        WeShopPayActivity.getDownloadDialog(this.activity).setMessage(msg.getData().getString("error"));
        break;
      case 0:
        WeShopPayActivity.getDownloadDialog(this.activity).setMax(100);
        break;
      case 1:
        // Example: 30000 of 120000 bytes gives 100*30000/120000 = 25. Multiplying first keeps the
        // integer division from rounding every partial value down to 0.
        int percent = 100 * this.activity.downloaded / this.activity.total;
        WeShopPayActivity.getDownloadDialog(this.activity).setProgress(percent);
        break;
      case 2:
        WeShopPayActivity.getDownloadDialog(this.activity).setMessage(this.activity.getResources().getString(R.string.pay_download_done));
        // This path must match the file ApkDownloadThread writes.
        WeShopPayActivity.installApk(this.activity, this.activity.downloadDir + "/umspay.apk");
        break;
      default:
        break;
      }
    }
    super.handleMessage(msg);
  }
}
