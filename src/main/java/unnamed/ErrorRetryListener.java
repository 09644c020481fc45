package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.CListGalleryView;

/**
 * Retries the failed load with the same page and parameters.
 */
final class ErrorRetryListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask task;

  ErrorRetryListener(ErrorDialogTask paramErrorDialogTask)
  {
    this.task = paramErrorDialogTask;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The progress dialog is shown again, because the loader dismisses it whatever the outcome.
    CListGalleryView.getProgressDialog(this.task.loader.galleryView).show();
    new Thread(CListGalleryView.getLoadRunnable(this.task.loader.galleryView)).start();
  }
}
