/*
 * Runs on the gallery view's handler after a load throws, and shows an alert with the exception's
 * message. The alert has two buttons: retry (ErrorRetryListener) restarts loading, and close
 * (ErrorCancelListener) finishes the host activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2910072.view.CListGalleryView;

final class ErrorDialogTask
  implements Runnable
{
  /**
   * Both button listeners read this to reach the gallery view.
   */
  final GalleryLoadTask loader;
  private Exception error;

  ErrorDialogTask(GalleryLoadTask paramGalleryLoadTask, Exception paramException)
  {
    this.loader = paramGalleryLoadTask;
    this.error = paramException;
  }

  @Override
  public final void run()
  {
    // Any exception from building or showing the dialog is caught and ignored, so the posted
    // runnable never throws.
    try
    {
      new AlertDialog.Builder(CListGalleryView.getHostActivity(this.loader.galleryView)).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new ErrorRetryListener(this)).setNegativeButton(R.string.close, new ErrorCancelListener(this)).show();
      return;
    }
    catch (Exception localException)
    {
    }
  }
}
