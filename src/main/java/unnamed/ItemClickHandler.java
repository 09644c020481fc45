/*
 * Click handler for one ResultAdapter grid item that opens it through ActionHelper. A user-info
 * item opens only when DensityUtil.checkNetwork passes, using openWithFlag with "1" when the state
 * hides the account and "0" otherwise. Every other type, messages included, opens with
 * ActionHelper.open and no inner menu.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2910072.main;

final class ItemClickHandler implements View.OnClickListener {
    private ResultAdapter adapter;
    private ActionItem item;

    ItemClickHandler(ResultAdapter a, ActionItem actionItem) {
        adapter = a;
        item = actionItem;
    }

    @Override
    public final void onClick(View view) {
        if (item.type == ActionHelper.TYPE_MESSAGES || item.type == ActionHelper.TYPE_USER_INFO) {
            if (item.type == ActionHelper.TYPE_USER_INFO) {
                if (DensityUtil.checkNetwork((Context) adapter.context)) {
                    if (main.getState(adapter.activity).hideAccount) {
                        ActionHelper.openWithFlag(adapter.activity, item, "1", null, null);
                    } else {
                        ActionHelper.openWithFlag(adapter.activity, item, "0", null, null);
                    }
                }
            } else {
                ActionHelper.open((Context) adapter.context, item, (InnerItem) null);
            }
        } else {
            ActionHelper.open((Context) adapter.context, item, (InnerItem) null);
        }
    }
}
