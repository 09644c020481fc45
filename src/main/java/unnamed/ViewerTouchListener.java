/*
 * Touch handler that shows the image viewer's controls on any touch and returns false, so the
 * touched view still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2910072.ImageViewerActivity;

public final class ViewerTouchListener implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ViewerTouchListener(ImageViewerActivity parent) {
        activity = parent;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        activity.controls.show();
        return false;
    }
}
