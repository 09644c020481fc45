package unnamed;

import android.net.Uri;
import android.view.View;

import cn.zhui.client2910072.view.ActionView;

/**
 * Clears the chosen photo URI, then shows the preview box and hides the placeholder.
 */
public final class ClearUriClickListener implements View.OnClickListener {
    private ActionView actionView;

    public ClearUriClickListener(ActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public final void onClick(View v) {
        ActionView.setPhotoUri(actionView, (Uri) null);
        ActionView.getPreviewBox(actionView).setVisibility(View.VISIBLE);
        ActionView.getPlaceholder(actionView).setVisibility(View.GONE);
    }
}
