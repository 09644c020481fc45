/*
 * Opens the shipping list when its button is tapped. If MyApplication.shippingSourceId is null or
 * empty, it shows a "not set" toast and stops. Otherwise it builds a ListItem carrying that source
 * id and hands it to ActionHelper.openAction on the login activity.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2910072.MyApplication;
import cn.zhui.client2910072.view.WeShopLoginView;

public final class ShippingListClickListener
        implements View.OnClickListener
{
    private WeShopLoginView loginView;

    public ShippingListClickListener(WeShopLoginView view)
    {
        this.loginView = view;
    }

    @Override
    public final void onClick(View v) {
        if ((MyApplication.shippingSourceId == null) || (MyApplication.shippingSourceId.equals(""))) {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), WeShopLoginView.getActivity(this.loginView).getResources().getString(R.string.not_set), Toast.LENGTH_SHORT).show();
            return;
        }

        // The action id and type match those the order-list listener uses; only the source id
        // differs, so the source id picks which list opens.
        ListItem actionItem = new ListItem();
        actionItem.actionId = 20;
        actionItem.actionType = 10;
        actionItem.sourceId = MyApplication.shippingSourceId;
        ActionHelper.openAction(WeShopLoginView.getActivity(this.loginView), actionItem, null);
    }
}
