/*
 * Background task that loads an icon image by URL. It first tries a file cache in the activity's
 * private storage; otherwise it downloads the image, scales it to 60% of the screen width and
 * saves it as a PNG. On completion it shows the bitmap, attaches IconClickListener in mode 0 and
 * marks the icon loaded. In every case it counts down the activity's latch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2910072.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
    private Context context;
    private ImageView imageView;
    /**
     * Read by IconClickListener, which opens the first item when the icon is tapped.
     */
    ArrayList items;
    final HtmlModeActivity activity;

    public IconLoadTask(HtmlModeActivity activity2, Context context, ImageView imageView,
            ArrayList items) {
        activity = activity2;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        String[] urls = (String[]) params;
        Bitmap bitmapIcon = null;
        try {
            String imgUrl = urls[0];

            // The cache file name is built from the URL through DensityUtil.hashName.
            String cacheiconFilename = "ZHUI_ICONCACHE_"
                    + DensityUtil.hashName(imgUrl) + ".png";

            if (activity.getFileStreamPath(cacheiconFilename).exists()) {
                bitmapIcon = BitmapFactory.decodeFile(activity
                        .getFileStreamPath(cacheiconFilename).getAbsolutePath());
            } else {
                Bitmap downloaded = HttpClient.fetchBitmap(context, imgUrl); // 耗时

                int bmheight = downloaded.getHeight();
                int bmwidth = downloaded.getWidth();
                int disWidth = activity.getWindowManager().getDefaultDisplay()
                        .getWidth()
                        * 60 / 100;
                // The height keeps the aspect ratio. A 720-pixel-wide display gives a width of
                // 432, and a 200x100 download becomes 432x216. Multiplying before dividing keeps
                // integer division from losing precision.
                int disHeight = bmheight * disWidth / bmwidth;

                bitmapIcon = Bitmap.createScaledBitmap(downloaded, disWidth,
                        disHeight, true);
                downloaded.recycle();

                FileOutputStream fos = activity
                        .openFileOutput(cacheiconFilename, Context.MODE_PRIVATE);
                bitmapIcon.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.close();
            }

        } catch (Exception e) {
            // Any failure leaves bitmapIcon as it was at that point, so a failure while writing
            // the cache still returns the already scaled bitmap.
            e.printStackTrace();
        }
        return (Object) bitmapIcon;
    }

    @Override
    protected final void onPostExecute(Object o) {
        Bitmap result = (Bitmap) o;

        if (result != null) {
            imageView.setImageBitmap(result);

            if (activity.settings.mode == 0) {
                imageView.setOnClickListener(new IconClickListener(this));
            }

            HtmlModeActivity.setIconLoaded(activity, true);
        }

        // This runs whether or not an icon was loaded, so a thread waiting on the latch is
        // released either way.
        HtmlModeActivity.getLatch().countDown();
    }
}
