package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopEvaluationView;

/**
 * Uploads the picture at one adapter position and keeps the entry's progress and failed flags up
 * to date.
 */
public final class ImageUploadTask extends AsyncTask {
    public ImageUploadTask(WeShopEvaluationView view, int position) {
        super();
        this.view = view;
        this.position = position;

        // The entry is reset to not failed with zero progress before the task runs, so a retry
        // starts from a clean state.
        WeShopEvaluationView.getAdapter(this.view).getEntry(this.position).failed = 0;
        WeShopEvaluationView.getAdapter(this.view).getEntry(this.position).progress = 0;
        WeShopEvaluationView.getAdapter(this.view).notifyDataSetChanged();
    }

    final WeShopEvaluationView view;
    int position;
    private UploadResult result;

    protected final Object doInBackground(Object[] params) {
        return uploadImage();
    }

    private UploadResult uploadImage() {
        try {
            byte[] imageData = null;
            // only local pictures are read from disk
            if (WeShopEvaluationView.getAdapter(this.view).getEntry(this.position).sourceType == 1) {
                ImageItem item = WeShopEvaluationView.getAdapter(this.view).getEntry(this.position);
                Bitmap bitmap = BitmapFactory.decodeFile(WeShopEvaluationView.getImagePath(this.view, item.path));
                imageData = DensityUtil.bitmapToBytes(bitmap, false);
            }

            FilePart[] files = new FilePart[1];
            files[0] = (new FilePart("Camera.jpg", imageData, String.valueOf(WeShopEvaluationView.getAdapter(this.view).getEntry(this.position).path), "image/jpeg"));
            String Url = "http://www.picserver.example/api/PicUpload." + ServerConfig.suffix;
            BaseActivity activity = WeShopEvaluationView.getActivity(this.view);

            Handler handler = WeShopEvaluationView.getHandler(this.view);
            PictureGridAdapter adapter = WeShopEvaluationView.getAdapter(this.view);
            ImageItem params = WeShopEvaluationView.getAdapter(this.view).getEntry(this.position);
            // itemId is always 0 and picType always 2; the common params are appended directly
            // after them.
            String param = "itemId=" + 0 + "&picType=" + 2 + ServerConfig.getCommonParams(activity);

            this.result = new UploadResult(HttpClient.upload(activity, Url, param, files, handler, adapter, params));
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is posted to the view's handler because this runs off the UI thread.
            WeShopEvaluationView.getHandler(this.view).post(new UploadFailedRunnable(this));
        }

        return this.result;
    }


    protected final void onPostExecute(Object value) {
        UploadResult loadResult = (UploadResult) value;
        // A null result from a failed upload is still added to the list.
        WeShopEvaluationView.getUploadResults(this.view).add(loadResult);
        // Progress is set to 100 even after a failure, overwriting the 0 set by the failure
        // runnable if that ran first.
        WeShopEvaluationView.getAdapter(this.view).getEntry(this.position).progress = 100;
        WeShopEvaluationView.getAdapter(this.view).notifyDataSetChanged();
    }


}
