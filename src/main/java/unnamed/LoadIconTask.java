/*
 * Loads a splash icon bitmap and shows it in an ImageView. The bitmap comes from a cache file in
 * app-private storage or else from the network. A network image is scaled to 60% of the display
 * width, keeping its aspect ratio, then saved as PNG under a name built from DensityUtil.hashName
 * of the URL. onPostExecute counts down the startup latch whether or not a bitmap arrived, so a
 * failed load does not hold up a thread waiting on it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2910072.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class LoadIconTask extends AsyncTask {
    ArrayList items;
    final main activity;
    private Context context;
    private ImageView imageView;

    @Override
    protected final Object doInBackground(Object[] args) {
        return loadBitmap((String[]) args);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Bitmap icon = (Bitmap) result;
        if (icon != null) {
            imageView.setImageBitmap(icon);

            if (main.getState(activity).settings.mode == 0) {
                imageView.setOnClickListener(new SplashIconClickListener(this));
            }
            main.setLoaded(activity,true);
        }
        // Runs on every result, null included, so the latch count always drops once per task.
        main.getStartupLatch().countDown();
    }

    public LoadIconTask(main activity,
                 Context context, ImageView imageView, ArrayList items) {
        super();
        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    private Bitmap loadBitmap(String... args) {
        Bitmap bitmap = null;
        int w;
        String url;
        try {
            url  = args[0];
            String name = "ZHUI_ICONCACHE_" + DensityUtil.hashName(url) + ".png";
            if (activity.getFileStreamPath(name).exists()) {
                bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(name).getAbsolutePath());
            } else {
                Bitmap orig = HttpClient.fetchBitmap(context, url);
                int origHeight = orig.getHeight();
                int origWidth = orig.getWidth();
                w = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;

                // For example, a 200x100 image on a 480-pixel-wide display gives w = 288 and
                // height 100 * 288 / 200 = 144.
                bitmap = Bitmap.createScaledBitmap(orig, w, origHeight * w / origWidth, true);
                orig.recycle();

                FileOutputStream fileOut = activity.openFileOutput(name, Context.MODE_PRIVATE);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOut);
                fileOut.close();
            }
        } catch (Exception e) {
            // Any failure, including a null bitmap from the fetch, leaves the result null, so
            // onPostExecute shows nothing and does not set the loaded flag.
            e.printStackTrace();
        }
        return bitmap;
    }
}
