/*
 * Click handler that toggles the image viewer's controls each time the button is pressed.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.ImageViewerActivity;

public final class ViewerButtonListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public ViewerButtonListener(ImageViewerActivity parent) {
        activity = parent;
    }

    public final void onClick(View view) {
        activity.controls.toggle();
    }
}
