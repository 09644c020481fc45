/*
 * Handles a tap on the camera tile: below the selection limit it prepares a camera.jpg file in the
 * app's external files folder and starts the camera with request code 50001 for
 * CameraResultListener; otherwise it plays the limit animation on the hint view.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.zhui.client2910072.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class TakePhotoClickListener
  implements View.OnClickListener
{
  private SelectedImageAdapter adapter;

  TakePhotoClickListener(SelectedImageAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View v)
  {
    // The list holds one more element than the shown count, so a size below 10 means fewer than 9
    // pictures are selected.
    if (WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() < 10)
    {
      String state = Environment.getExternalStorageState();
      if (state.equals("mounted"))
      {
        WeShopAlbumView.setCameraPath(this.adapter.albumView, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + WeShopAlbumView.getActivity(this.adapter.albumView).getPackageName() + "/files/camera.jpg");
        File out = new File(WeShopAlbumView.getCameraPath(this.adapter.albumView));
        try
        {
          // An IOException is only logged; the capture still starts with that path.
          if (!out.exists())
          {
            out.getParentFile().mkdirs();
            out.createNewFile();
          }
        }
        catch (IOException e) {
          ImageUtils.logError("ZhuiDebug", "Could not create file.", e);
        }

        ImageUtils.logDebug("ZhuiDebug", WeShopAlbumView.getCameraPath(this.adapter.albumView));
        Uri capturedUri = Uri.fromFile(out);
        Intent capIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The "output" extra asks the camera app to write the full photo to this file, which
        // CapturedImageTask reads back.
        capIntent.putExtra("output", capturedUri);
        WeShopAlbumView.getActivity(this.adapter.albumView).startActivityForResult(capIntent, 50001);
      }
      else
      {
        // When storage is not mounted, the dialog message ends with the raw storage state string.
        new AlertDialog.Builder(WeShopAlbumView.getActivity(this.adapter.albumView)).setMessage(WeShopAlbumView.getActivity(this.adapter.albumView).getString(R.string.album_no_storage) + state).setCancelable(true).create().show();
      }
    }
    else
    {
      WeShopAlbumView.getLimitHintView(this.adapter.albumView).startAnimation(WeShopAlbumView.getLimitAnimation(this.adapter.albumView));
    }
  }
}
