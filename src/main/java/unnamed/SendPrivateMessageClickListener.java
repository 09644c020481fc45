/*
 * On tap, opens the home-page action for the shown user through ActionHelper, selecting the user
 * by uid.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopUserInfoView;

/**
 * 发送私信按钮点击
 *
 */
public final class SendPrivateMessageClickListener implements View.OnClickListener {

	//父容器
	private WeShopUserInfoView userInfoView;
	//用户信息
	private DynamicItem item;
	
	public SendPrivateMessageClickListener(WeShopUserInfoView _userInfoView,DynamicItem _item) {
		
		this.userInfoView = _userInfoView;
		this.item = _item;
	}
	
	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = ActionHelper.TYPE_HOME_PAGE;
		// For uid 42 the parameter is "&hpUid=42".
		actionItem.actionParam = "&hpUid=" + item.user.uid;
		ActionHelper.open(WeShopUserInfoView.getHostActivity(userInfoView), actionItem, null);
		
	}

}
