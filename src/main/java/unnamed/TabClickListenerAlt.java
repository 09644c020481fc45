/*
 * Click handler that calls showTab with its stored index and true, ignoring the clicked view, just
 * as TabClickListener does.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.BaseActivity;

public final class TabClickListenerAlt implements View.OnClickListener {
    private BaseActivity activity;
    private int index;

    public TabClickListenerAlt(BaseActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        activity.showTab(index, true);
    }
}
