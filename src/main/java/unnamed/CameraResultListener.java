/*
 * Receives activity results and reacts only to a successful return (-1, RESULT_OK) for request
 * code 50001, the code TakePhotoClickListener uses to start the camera. It shows the progress
 * dialog and posts a CapturedImageTask to the album view's handler to do the work.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2910072.view.WeShopAlbumView;

public final class CameraResultListener
  implements ActivityResultListener
{
  final WeShopAlbumView albumView;

  public CameraResultListener(WeShopAlbumView albumView)
  {
    this.albumView = albumView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((resultCode == -1) && (requestCode == 50001))
    {
      WeShopAlbumView.getProgressDialog(this.albumView).show();
      WeShopAlbumView.getHandler(this.albumView).post(new CapturedImageTask(this));
    }
  }
}
