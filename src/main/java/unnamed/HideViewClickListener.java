/*
 * Uses GONE rather than INVISIBLE, so the view stops taking layout space until it is shown again;
 * the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.BaseActivity;

/**
 * Click handler that hides the activity's hideable view.
 */
public final class HideViewClickListener implements View.OnClickListener {
    private BaseActivity activity;

    public HideViewClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.hideableView.setVisibility(View.GONE);
    }
}
