/*
 * Click handler in the image dialog that opens the full image viewer for the same source and
 * closes the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.ImageViewDialogActivity;
import cn.zhui.client2910072.ImageViewerActivity;

public final class OpenViewerListener implements View.OnClickListener {
    private ImageViewDialogActivity activity;

    public OpenViewerListener(ImageViewDialogActivity parent) {
        activity = parent;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        // The source id is passed under the "SourceID" extra.
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
        activity.startActivity(intent);
        // Finishing after starting the viewer takes the dialog off the back stack, so Back from
        // the viewer skips it.
        activity.finish();
    }
}
