/*
 * On tap, reloads the user's info by running a FriendDynamicLoader from the host activity for an
 * ActionItem of type 262.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopUserInfoView;

/**
 * 刷新用户信息
 *
 */
public final class RefreshUserInfoClickListener implements View.OnClickListener {

	//父容器
	private WeShopUserInfoView userInfoView;
	
	public RefreshUserInfoClickListener(WeShopUserInfoView _userInfoView) {
		
		this.userInfoView = _userInfoView;
	}
	
	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		// Unlike the filter listeners, this one records no last action type on the view.
		actionItem.type = 262;
		new FriendDynamicLoader(WeShopUserInfoView.getHostActivity(userInfoView),
				actionItem, 1, null, null, null).execute();
		
	}

}
