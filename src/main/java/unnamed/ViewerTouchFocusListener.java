/*
 * Touch handler for the viewer that shows the controls on every touch and gives the view focus on
 * press and release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2910072.ImageViewerActivity;

public final class ViewerTouchFocusListener implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ViewerTouchFocusListener(ImageViewerActivity parent) {
        activity = parent;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        
        activity.controls.show();
        
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
    
                break;
        }
        
        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }
}
