package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2910072.view.CListGalleryView;

/**
 * Shows the load error with Retry and Cancel choices, running on the UI thread.
 */
final class ErrorDialogTask
  implements Runnable
{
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
    // Any failure while building or showing the dialog, such as a null message or a host that has
    // closed, is swallowed.
    try
    {
      new AlertDialog.Builder(CListGalleryView.getHostActivity(this.loader.galleryView)).setIcon(2130837662).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new ErrorRetryListener(this)).setNegativeButton(2131165225, new ErrorCancelListener(this)).show();
      return;
    }
    catch (Exception localException)
    {
    }
  }
}
