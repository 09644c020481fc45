/*
 * Click handler that closes the image viewer by finishing its activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.ImageViewerActivity;

public final class CloseViewerListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public CloseViewerListener(ImageViewerActivity parent) {
        activity = parent;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
