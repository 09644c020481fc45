package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * Loads images into views off the UI thread, keeping each loaded bitmap in memory.
 */
public final class ImageLoader {
    private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Shows url in view, the placeholder until it has loaded; width and height above 0 scale it.
     */
    public void loadImage(final Context ctx, final String url, final ImageView view, Bitmap placeholder,
                          final int width, final int height, Object callback, int round) {
        // The tag records the latest url asked of this view, so a late result for an older url is
        // not shown.
        view.setTag(url);
        Bitmap cached = cache.get(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        if (placeholder != null) {
            view.setImageBitmap(placeholder);
        }
        // A null or empty url keeps the placeholder and starts no fetch.
        if (url == null || url.equals("")) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = HttpClient.fetchBitmap(ctx, url);
                    // Scaling happens only when both sizes are above 0. Otherwise the bitmap keeps
                    // its fetched size.
                    if (bitmap != null && width > 0 && height > 0) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    }
                    final Bitmap loaded = bitmap;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null bitmap is stored too, but reads back as a miss, so the next
                            // call fetches again. The HashMap is written here on the main thread.
                            cache.put(url, loaded);
                            // A recycled view may show another image by now.
                            if (url.equals(view.getTag())) {
                                view.setImageBitmap(loaded);
                            }
                        }
                    });
                } catch (Exception e) {
                    NetUtil.logWarn("ImageLoader", url + ": " + e);
                }
            }
        }).start();
    }
}
