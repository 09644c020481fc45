/*
 * Uploads one photo from the evaluation view's picture grid, chosen by position, and records the
 * server's reply. The constructor clears the entry's failed mark and progress and refreshes the
 * grid. The background step reads a local picture and sends it as a JPEG part, passing the
 * handler, adapter and entry to the upload call. An exception posts UploadFailedRunnable to mark
 * the entry failed; on success the result joins the view's upload list and progress becomes 100.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.WeShopEvaluationView;

public final class ImageUploadTask extends AsyncTask {
    public ImageUploadTask(WeShopEvaluationView view, int position) {
        super();
        this.view = view;
        this.position = position;

        // Resetting both marks here lets an entry that failed before be uploaded again from a
        // clean state.
        WeShopEvaluationView.getPhotoAdapter(this.view).getEntry(this.position).failed = 0;
        WeShopEvaluationView.getPhotoAdapter(this.view).getEntry(this.position).progress = 0;
        WeShopEvaluationView.getPhotoAdapter(this.view).notifyDataSetChanged();
    }

    final WeShopEvaluationView view;
    int position;
    private UploadResult result;

    protected final Object doInBackground(Object[] params) {
        return uploadImage();
    }

    private UploadResult uploadImage() {
        try {
            // For any entry type other than 1 the data stays null, so the file part is built
            // without bytes.
            byte[] imageData = null;
            // only local pictures are read from disk
            if (WeShopEvaluationView.getPhotoAdapter(this.view).getEntry(this.position).type == 1) {
                ImageItem item = WeShopEvaluationView.getPhotoAdapter(this.view).getEntry(this.position);
                Bitmap bitmap = BitmapFactory.decodeFile(WeShopEvaluationView.getImagePath(this.view, item.id));
                imageData = DensityUtil.bitmapToBytes(bitmap, false);
            }

            FilePart[] files = new FilePart[1];
            // The part's third argument is the entry's id rendered as text.
            files[0] = (new FilePart("Camera.jpg", imageData, String.valueOf(WeShopEvaluationView.getPhotoAdapter(this.view).getEntry(this.position).id), "image/jpeg"));
            String Url = WeShopEvaluationView.getActivity(this.view).getString(R.string.pic_server_url) + "/api/PicUpload." + ServerConfig.pageExtension;
            BaseActivity activity = WeShopEvaluationView.getActivity(this.view);

            Handler handler = WeShopEvaluationView.getHandler(this.view);
            PictureGridAdapter adapter = WeShopEvaluationView.getPhotoAdapter(this.view);
            ImageItem params = WeShopEvaluationView.getPhotoAdapter(this.view).getEntry(this.position);
            // The query fixes itemId=0 and picType=2, giving itemId=0&picType=2 followed directly
            // by the common parameters.
            String param = "itemId=" + 0 + "&picType=" + 2 + ServerConfig.getCommonParams(activity);

            this.result = new UploadResult(HttpClient.upload(activity, Url, param, files, handler, adapter, params));
        } catch (Exception e) {
            e.printStackTrace();
            // The failure mark is applied on the handler's thread; the result stays null, so
            // onPostExecute returns early.
            WeShopEvaluationView.getHandler(this.view).post(new UploadFailedRunnable(this));
        }

        return this.result;
    }


    protected final void onPostExecute(Object value) {
        UploadResult loadResult = (UploadResult) value;
        // A failed upload leaves no result, and its entry keeps the failure mark.
        if (loadResult == null)
            return;
        WeShopEvaluationView.getUploadResults(this.view).add(loadResult);
        // Progress reaches 100 only after the reply has been stored in the view's upload results.
        WeShopEvaluationView.getPhotoAdapter(this.view).getEntry(this.position).progress = 100;
        WeShopEvaluationView.getPhotoAdapter(this.view).notifyDataSetChanged();
    }


}
