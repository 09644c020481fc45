/*
 * Opens the edit screen for one receiver address when its edit control is tapped. It passes the
 * address at the stored list position and an ActionItem to a BaseActivity started for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

/**
 * 地址编辑点击响应
 * 
 */
final class AddressEditClickListener implements View.OnClickListener {

	private int position;
	private AddressListAdapter adapter;

	AddressEditClickListener(AddressListAdapter _adapter, int position) {
		this.adapter = _adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).show();
		Intent smsIntent = new Intent(adapter.activity, BaseActivity.class);
		// The receivers element at position is cast to Serializable so it can travel as an Intent
		// extra. An index outside the list, or an element that is not Serializable, throws here
		// before the dialog is dismissed.
		smsIntent.putExtra("ReceiverInfo",
				(Serializable) WeShopReceiverAddressMgtView.getAddressInfo(adapter.view).receivers.get(position));
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200004;
		smsIntent.putExtra("ActionItem", actionItem);
		adapter.activity.startActivityForResult(smsIntent, 60234);
		// The dialog is dismissed as soon as startActivityForResult returns, so it covers only the
		// intent setup.
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).dismiss();
	}

}
