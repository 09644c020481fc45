package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.MyApplication;

/**
 * The once-a-run recommendation load that the item page starts; it only marks the load as done.
 */
public final class RecommendLoadTask extends AsyncTask {
    /**
     * The activity argument is not kept.
     */
    public RecommendLoadTask(BaseActivity activity) {
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Only the flag is set, on the UI thread, after a background step that does nothing.
        MyApplication.recommendLoaded = true;
    }
}
