/*
 * Processes a photo the camera wrote to the album view's camera path: it reads and decodes the
 * file, stores it in the media gallery, puts it at the front of the selected pictures and
 * refreshes the count, selection strip and album grid. It runs after CameraResultListener has
 * shown the progress dialog, and both the failure paths and the success path dismiss that dialog.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import cn.zhui.client2910072.view.WeShopAlbumView;

import java.io.File;

final class CapturedImageTask
  implements Runnable
{
  private CameraResultListener listener;

  CapturedImageTask(CameraResultListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    // Stays null if building the file Uri fails, which skips the processing block below after the
    // error toast.
    Uri capturedUri = null;
    try {
      capturedUri = Uri.fromFile(new File(WeShopAlbumView.getCameraPath(this.listener.albumView)));
    } catch (Exception e) {
      Toast.makeText(WeShopAlbumView.getActivity(this.listener.albumView), e.getMessage(), Toast.LENGTH_LONG).show();
      WeShopAlbumView.getProgressDialog(this.listener.albumView).dismiss();
      e.printStackTrace();
    }
    if (capturedUri != null)
      try
      {
        ContentResolver resolver = WeShopAlbumView.getActivity(this.listener.albumView).getContentResolver();
        byte[] stream = WeShopAlbumView.readStream(this.listener.albumView, resolver.openInputStream(Uri.parse(capturedUri.toString())), 3500000);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Streams longer than 8388608 bytes decode at one third of each dimension and shorter ones
        // at half; e.g. a 3,000,000-byte read gets inSampleSize 2.
        if (stream.length > 8388608)
          options.inSampleSize = 3;
        else if (stream.length < 8388608)
          options.inSampleSize = 2;
        else if (stream.length < 4194304)
          options.inSampleSize = 1;
        Bitmap bitmap = BitmapFactory.decodeByteArray(stream, 0, stream.length, options);
        // store the photo in the gallery and add it to the selection
        String path = MediaStore.Images.Media.insertImage(WeShopAlbumView.getActivity(this.listener.albumView).getContentResolver(), bitmap, "", "");
        // insertImage returns the new gallery entry's Uri as a string; only its path is kept and
        // appended to the external storage directory to build a file Uri.
        Uri insertUri = Uri.parse(path);
        path = insertUri.getPath();
        Uri uri = Uri.parse("file://" + Environment.getExternalStorageDirectory() + path);
        WeShopAlbumView.getActivity(this.listener.albumView).sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", uri));
        // The id is the number at the end of that path, e.g. a path ending in /media/123 gives
        // "123".
        String id = "" + ContentUris.parseId(uri);
        bitmap.recycle();
        ImageItem pic = new ImageItem();
        pic.id = id;
        pic.type = 1;
        pic.status = 0;
        // Index 0 puts the new photo first; type 1 marks it as one that SelectedPicsAdapter loads
        // by id.
        WeShopAlbumView.getSelectedPics(this.listener.albumView).add(0, pic);
        WeShopAlbumView.setSelectedCount(this.listener.albumView, WeShopAlbumView.getSelectedPics(this.listener.albumView).size() - 1);
        // The count is list size minus one, so a list of 4 shows "3/9".
        WeShopAlbumView.getCountText(this.listener.albumView).setText(WeShopAlbumView.getSelectedPics(this.listener.albumView).size() - 1 + "/9");
        WeShopAlbumView.getSelectedAdapter(this.listener.albumView).notifyDataSetChanged();
        WeShopAlbumView.setAlbum(this.listener.albumView, WeShopAlbumView.loadAlbum(this.listener.albumView, WeShopAlbumView.getAlbumKey(this.listener.albumView)));
        WeShopAlbumView.showAlbum(this.listener.albumView, WeShopAlbumView.getAlbum(this.listener.albumView), WeShopAlbumView.getSelectedPics(this.listener.albumView));
        WeShopAlbumView.getProgressDialog(this.listener.albumView).dismiss();
      }
      catch (Exception e)
      {
        // On failure a toast is shown and the progress dialog closes.
        Toast.makeText(WeShopAlbumView.getActivity(this.listener.albumView), e.getMessage(), Toast.LENGTH_LONG).show();
        WeShopAlbumView.getProgressDialog(this.listener.albumView).dismiss();
      }
  }
}
