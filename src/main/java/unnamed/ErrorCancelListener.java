package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.CListGalleryView;

/**
 * Cancelling the load error closes the whole host activity.
 */
final class ErrorCancelListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask task;

  ErrorCancelListener(ErrorDialogTask paramErrorDialogTask)
  {
    this.task = paramErrorDialogTask;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    CListGalleryView.getHostActivity(this.task.loader.galleryView).finish();
  }
}
