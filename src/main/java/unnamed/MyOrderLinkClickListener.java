/*
 * Runs an order group's second action when a dialog button is clicked. First it appends the first
 * item's itemid and order ID to the second action's actionParam, and the group's userId to the
 * first action's actionParam. Each value is added only when its name is not already present, so
 * repeated clicks do not add it twice. The second action is then marked paramsReady and passed to
 * ActionHelper.run with the orders view's container.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.WeShopMyOrderView;

final class MyOrderLinkClickListener implements DialogInterface.OnClickListener {
	private ApplyClickListener parent;

	MyOrderLinkClickListener(ApplyClickListener listener) {
		this.parent = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (((ActionItem) this.parent.group.actions.get(1)).actionParam
				.indexOf("itemid") < 0) {
			ActionItem actionItem = (ActionItem) this.parent.group.actions
					.get(1);
			actionItem.actionParam += "&itemid="
					+ ((OrderItem) this.parent.group.items.get(0)).itemId;
		}
		if (((ActionItem) this.parent.group.actions.get(1)).actionParam
				.indexOf("OID") < 0) {
			ActionItem actionItem = (ActionItem) this.parent.group.actions
					.get(1);
			actionItem.actionParam += "&OID="
					+ ((OrderItem) this.parent.group.items.get(0)).orderId;
		}
		if (((ActionItem) this.parent.group.actions.get(0)).actionParam
				.indexOf("toUID") < 0) {
			ActionItem actionItem = (ActionItem) this.parent.group.actions
					.get(0);
			actionItem.actionParam += "&toUID=" + this.parent.group.userId;
		}
		((ActionItem) this.parent.group.actions.get(1)).paramsReady = true;
		ActionHelper.run(
				this.parent.adapter.activity,
				(ActionItem) this.parent.group.actions.get(1), "", 1, null,
				WeShopMyOrderView.getContainer(this.parent.adapter.orderView),
				null);
	}
}
