/*
 * Click handler that runs the activity's action panel. The clicked view is ignored, so one
 * instance can serve several views.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.BaseActivity;

public final class ClickActionListener implements View.OnClickListener {
    private BaseActivity activity;

    public ClickActionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.actionPanel.execute();
    }
}
