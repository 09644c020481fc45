package unnamed;

import android.net.Uri;
import android.view.View;

import cn.zhui.client2910072.view.ActionView;

/**
 * Clears the chosen photo URI, then shows the camera button and hides the photo box.
 */
public final class ClearPhotoClickListener implements View.OnClickListener {
    private ActionView actionView;

    public ClearPhotoClickListener(ActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public final void onClick(View v) {
        ActionView.setPhotoUri(actionView, (Uri) null);
        ActionView.getCameraButton(actionView).setVisibility(View.VISIBLE);
        ActionView.getPhotoBox(actionView).setVisibility(View.GONE);
    }
}
