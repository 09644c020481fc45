/*
 * Close button of the load-error dialog: it reaches the gallery view through the dialog task and
 * its loader, then finishes the host activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.CListGalleryView;

final class ErrorCancelListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask task;

  ErrorCancelListener(ErrorDialogTask task)
  {
    this.task = task;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    CListGalleryView.getHostActivity(this.task.loader.galleryView).finish();
  }
}
