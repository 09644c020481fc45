/*
 * Downloads the payment plugin package on a background thread and reports progress to the activity
 * through numbered messages. The URL is the server base plus a path from resources, and the bytes
 * go to a fixed file name in the activity's download directory. The activity's total and
 * downloaded counters are written here and read when the progress messages are handled, so each is
 * set before the message that uses it is sent.
 */
package unnamed;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.WeShopPayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ApkDownloadThread extends Thread
{
  private DownloadConfirmListener owner;

  ApkDownloadThread(DownloadConfirmListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    try
    {
      URL url = new URL(ServerConfig.getBaseUrl(this.owner.activity, "") + this.owner.activity.getString(R.string.ums_plugin_path));
      HttpURLConnection conn = (HttpURLConnection)url.openConnection();
      InputStream is = conn.getInputStream();
      this.owner.activity.total = conn.getContentLength();
      File file = new File(this.owner.activity.downloadDir + "/umspay.apk");
      FileOutputStream fos = new FileOutputStream(file);
      byte[] buffer = new byte[1024];
      this.owner.activity.downloaded = 0;
      // Code 0 opens the progress phase, code 1 follows every chunk written, and code 2 marks the
      // end.
      WeShopPayActivity.sendDownloadMessage(this.owner.activity, 0);
      while (true)
      {
        int count = is.read(buffer);
        if (count == -1)
          break;
        fos.write(buffer, 0, count);
        this.owner.activity.downloaded += count;
        WeShopPayActivity.sendDownloadMessage(this.owner.activity, 1);
      }
      is.close();
      fos.close();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // This runs after the try block, so the end message is sent both after a full download and
    // after an exception.
    WeShopPayActivity.sendDownloadMessage(this.owner.activity, 2);
  }
}
