/*
 * Click handler that closes the given activity by finishing it, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.BaseActivity;

public final class FinishClickListener implements View.OnClickListener {
    private BaseActivity activity;

    public FinishClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
