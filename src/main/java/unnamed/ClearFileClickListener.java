/*
 * Drops the file picked in an ActionView: its file Uri becomes null, the preview bitmap is cleared
 * and the preview container is hidden with GONE, so it takes no space.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.zhui.client2910072.view.ActionView;

public final class ClearFileClickListener implements View.OnClickListener {
    private ActionView actionView;

    public ClearFileClickListener(ActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public final void onClick(View v) {
        ActionView.setFileUri(actionView, (Uri) null);
        ActionView.getPreview(actionView).image.setImageBitmap(null);
        ActionView.getPreview(actionView).container.setVisibility(View.GONE);
    }
}
