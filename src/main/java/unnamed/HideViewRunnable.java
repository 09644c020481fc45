/*
 * Does the same hiding step as the click handler, but as a Runnable that can be posted or
 * scheduled; GONE also frees the view's layout space.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.BaseActivity;

/**
 * Hides the activity's hideable view when run.
 */
public final class HideViewRunnable implements Runnable {
    private BaseActivity activity;

    public HideViewRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.hideableView.setVisibility(View.GONE);
    }
}
