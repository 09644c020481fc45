/*
 * Fetches a bitmap off the UI thread and, in onPostExecute on the UI thread, sets it as the given
 * view's background.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Loads a background image and sets it on a view.
 */
public final class BackgroundImageLoadTask extends AsyncTask {
    private Context context;
    private View view;
    private String url;

    public BackgroundImageLoadTask(Context context, View view, String url) {
        this.context = context;
        this.view = view;
        this.url = url;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            // Passes width and height 0 to NetUtil.getImageUrl; any fetch error is printed and the
            // result becomes null.
            return HttpClient.fetchBitmap(context, NetUtil.getImageUrl(context, url, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        // A null result from a failed fetch leaves the view's current background unchanged.
        if (result != null) {
            view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) result));
        }
    }
}
