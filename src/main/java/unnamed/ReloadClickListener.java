/*
 * Click handler for the viewer's reload row; it starts a new ImageLoadTask for the viewer's
 * current source id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.ImageViewerActivity;

final class ReloadClickListener implements View.OnClickListener {
    private ImageListAdapter adapter;

    ReloadClickListener(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        new ImageLoadTask(adapter.activity, ImageViewerActivity.getSourceId(adapter.activity)).execute();
    }
}
