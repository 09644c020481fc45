/*
 * Opens the order list when its button is tapped. If MyApplication.orderSourceId is null or empty,
 * it shows a "not set" toast. Otherwise it builds a ListItem with that source id and hands it to
 * ActionHelper.openAction on the login activity.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2910072.MyApplication;
import cn.zhui.client2910072.view.WeShopLoginView;

public final class OrderListClickListener
        implements View.OnClickListener
{
    private WeShopLoginView loginView;

    public OrderListClickListener(WeShopLoginView view)
    {
        this.loginView = view;
    }

    @Override
    public final void onClick(View v) {
        if ((MyApplication.orderSourceId == null) || (MyApplication.orderSourceId.equals(""))) {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), WeShopLoginView.getActivity(this.loginView).getResources().getString(R.string.not_set), Toast.LENGTH_SHORT).show();
            return;
        }

        // The action id and type values select what ActionHelper opens, and the source id picks
        // the order list.
        ListItem actionItem = new ListItem();
        actionItem.actionId = 20;
        actionItem.actionType = 10;
        actionItem.sourceId = MyApplication.orderSourceId;
        ActionHelper.openAction(WeShopLoginView.getActivity(this.loginView), actionItem, null);
    }
}
