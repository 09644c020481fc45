package unnamed;

import android.view.View;

import cn.zhui.client2910072.HtmlModeActivity;

/**
 * Runs the first action of the icon and removes the overlay.
 */
final class IconClickListener implements View.OnClickListener {
    private IconLoadTask owner;

    IconClickListener(IconLoadTask iconTask) {
        owner = iconTask;
    }

    public final void onClick(View view) {
        // An empty action list makes the click do nothing.
        if (owner.items.size() > 0) {
            ActionHelper.open(owner.activity, (ActionItem) owner.items.get(0),
                    null);

            // The pending hide task is removed because the overlay is hidden here at once.
            owner.activity.handler.removeCallbacks(HtmlModeActivity.getHideTask(owner.activity));
            HtmlModeActivity.getOverlayView(owner.activity).setVisibility(View.GONE);
        }
    }
}
