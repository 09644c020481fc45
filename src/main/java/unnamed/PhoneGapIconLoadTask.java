/*
 * Fetches a launch icon off the UI thread and shows it in the given ImageView. In config mode 0 it
 * also makes the icon a button that opens the first action of the list. onPostExecute counts down
 * PhoneGap's icon latch whether or not a bitmap came back, so waiters are released even when the
 * load fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2910072.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class PhoneGapIconLoadTask extends AsyncTask {
	private Context context;
	private ImageView imageView;
	ArrayList items;
	final PhoneGap gap;

	@Override
	protected final Object doInBackground(Object... objects) {
		// The first argument is taken as the icon URL.
		return loadIcon((String[]) objects);
	}

	@Override
	protected final void onPostExecute(Object obj) {
		Bitmap bitmap = (Bitmap) obj;
		if (bitmap != null) {
			this.imageView.setImageBitmap(bitmap);
			if (this.gap.config.mode == 0) {
				this.imageView.setOnClickListener(new PhoneGapIconClickListener(this));
			}
			PhoneGap.setIconLoaded(this.gap, true);
		}
		PhoneGap.getIconLatch().countDown();
	}

	public PhoneGapIconLoadTask(PhoneGap act, Context context, ImageView imageView, ArrayList list) {
		gap = act;
		this.context = context;
		this.imageView = imageView;
		items = list;
	}

	// Loads the icon from the local cache, or downloads it, scales it to 60% of the screen width and caches it.
	private Bitmap loadIcon(String... strings) {
		Bitmap bitmap = null;
        try {
            String url = strings[0];
            // The file name comes from a hash of the URL, so each URL gets its own file in the
            // app's private files directory. A cached file is already scaled and is decoded as is.
            String cacheKey = "ZHUI_ICONCACHE_" + DensityUtil.hashName(url) + ".png";
			if (gap.getFileStreamPath(cacheKey).exists()) {
				bitmap = BitmapFactory.decodeFile(gap.getFileStreamPath(cacheKey)
						.getAbsolutePath());

			} else {
                Bitmap original = HttpClient.fetchBitmap(this.context, url);
                int height = original.getHeight();
                int width = original.getWidth();
                // Integer maths keeps the aspect ratio: a 1080-pixel-wide display gives newWidth
                // 648, and a 400×200 original gives newHeight 200*648/400 = 324.
                int newWidth = (60 * gap.getWindowManager().getDefaultDisplay().getWidth()) / 100;
                int newHeight = (height * newWidth) / width;
                bitmap = Bitmap.createScaledBitmap(original, newWidth, newHeight, true);
                original.recycle();
                FileOutputStream fileoutputstream = this.gap.openFileOutput(cacheKey, Context.MODE_PRIVATE);
                // PNG is lossless, so the quality value 90 has no effect.
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 90, fileoutputstream);
                fileoutputstream.close();
			}
		}
		catch (Exception exception) {
			// Any failure returns null. If only the cache write fails, though, the scaled bitmap
			// is already assigned and is still returned.
			exception.printStackTrace();
		}
		return bitmap;
	}
}
