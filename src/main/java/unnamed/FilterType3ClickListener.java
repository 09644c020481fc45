/*
 * Requests the order list filtered by FilterType=3 when tapped. It records the order-list action
 * as the view's last action type, then runs a FilterRequestTask from the host activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopUserInfoView;

/**
 * 过滤器3
 *
 */
public final class FilterType3ClickListener implements View.OnClickListener {

	//父容器
	private WeShopUserInfoView userInfoView;
	
	public FilterType3ClickListener(WeShopUserInfoView _userInfoView) {
		
		this.userInfoView = _userInfoView;
	}
	
	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = ActionHelper.TYPE_ORDER_LIST;
		WeShopUserInfoView.setLastActionType(userInfoView, ActionHelper.TYPE_ORDER_LIST);
		// This value is the only difference among the FilterType click listeners.
		actionItem.actionParam = "FilterType=3";
		new FilterRequestTask(WeShopUserInfoView.getHostActivity(userInfoView),
				actionItem, 1, null, null, null).execute();
		
	}

}
