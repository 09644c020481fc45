/*
 * Click handler that shows the tab at the index fixed at construction, passing true to showTab;
 * the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.BaseActivity;

public final class TabClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private int index;

    public TabClickListener(BaseActivity baseActivity, int i) {
        activity = baseActivity;
        index = i;
    }

    @Override
    public final void onClick(View view) {
        activity.showTab(index, true);
    }
}
