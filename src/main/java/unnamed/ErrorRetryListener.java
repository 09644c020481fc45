/*
 * Retry button of the load-error dialog: shows the gallery view's progress dialog again, then
 * reruns its load runnable on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.CListGalleryView;

final class ErrorRetryListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask task;

  ErrorRetryListener(ErrorDialogTask task)
  {
    this.task = task;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Shown before the thread starts, because the loader dismisses this dialog when it finishes.
    CListGalleryView.getProgressDialog(this.task.loader.galleryView).show();
    new Thread(CListGalleryView.getLoadRunnable(this.task.loader.galleryView)).start();
  }
}
