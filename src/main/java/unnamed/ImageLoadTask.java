/*
 * Checks in the background that the image for a source id can be fetched, then shows it full width
 * on black in the viewer's web view; a failed fetch shows a connection-error toast. The fetched
 * bitmap is dropped: only whether it came back non-null reaches onPostExecute, and the web view
 * loads the same url itself from the HTML it is given.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2910072.ImageViewerActivity;
import cn.zhui.client2910072.R;

/**
 * Fetches the viewer's image, then shows it in the viewer's page; a failed fetch toasts.
 */
public final class ImageLoadTask extends AsyncTask {
    private final ImageViewerActivity activity;
    private final String url;

    public ImageLoadTask(ImageViewerActivity activity, String sourceId) {
        this.activity = activity;
        this.url = NetUtil.getImageUrl(activity, sourceId, 0, 0);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            return HttpClient.fetchBitmap(activity, url) != null;
        } catch (Exception e) {
            NetUtil.logWarn("ImageLoadTask", url + ": " + e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Object loaded) {
        // doInBackground only ever returns true or false, so this unboxing cannot meet null.
        if (!(Boolean) loaded) {
            Toast.makeText(activity, activity.getString(R.string.connectionerror), Toast.LENGTH_LONG).show();
            return;
        }
        activity.webView.loadDataWithBaseURL("", "<html><body style=\"margin:0;background:#000000\"><img src=\"" + url
                + "\" style=\"width:100%\"/></body></html>", "text/html", "utf-8", "");
    }
}
