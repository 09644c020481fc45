/*
 * On tap, opens the action from the shown user's follow info, through ActionHelper and the host
 * activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopUserInfoView;

/**
 * 跳转到某用户关注的人
 *
 */
public final class UserFollowersClickListener implements View.OnClickListener {

	//父容器
	private WeShopUserInfoView userInfoView;
	//用户信息
	private DynamicItem item;
	
	public UserFollowersClickListener(WeShopUserInfoView _userInfoView,DynamicItem _item) {
		
		this.userInfoView = _userInfoView;
		this.item = _item;
	}
	
	@Override
	public final void onClick(View v) {
		
		// A null followInfo on the item throws here.
		ActionHelper.open(WeShopUserInfoView.getHostActivity(userInfoView), item.followInfo.action, null);
		
	}

}
