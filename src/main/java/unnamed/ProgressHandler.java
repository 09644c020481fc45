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
        String str1 = msg.getData().getString("error");
        WeShopPayActivity.getDownloadDialog(this.activity).setMessage(str1);
        break;
      case 0:
        WeShopPayActivity.getDownloadDialog(this.activity).setMax(100);
        break;
      case 1:
        int i = 100 * this.activity.downloaded / this.activity.total;
        WeShopPayActivity.getDownloadDialog(this.activity).setProgress(i);
        break;
      case 2:
        WeShopPayActivity.getDownloadDialog(this.activity).setMessage(this.activity.getResources().getString(R.string.pay_download_done));
        WeShopPayActivity localWeShopPayActivity = this.activity;
        String str2 = this.activity.downloadDir + "/umspay.apk";
        WeShopPayActivity.installApk(localWeShopPayActivity, str2);
        break;
      default:
        break;
      }
    }
    super.handleMessage(msg);
  }
}
