/*
 * On tap, opens the shown user's fans-info list action through ActionHelper and the host activity.
 * This is the same action UserFansClickListener opens.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopUserInfoView;

/**
 * 话题与微博点击
 *
 */
public final class UserWeiboClickListener implements View.OnClickListener {

	//父容器
	private WeShopUserInfoView userInfoView;
	//用户信息
	private DynamicItem item;
	
	public UserWeiboClickListener(WeShopUserInfoView _userInfoView,DynamicItem _item) {
		
		this.userInfoView = _userInfoView;
		this.item = _item;
	}
	
	@Override
	public final void onClick(View v) {
		
		ActionHelper.open(WeShopUserInfoView.getHostActivity(userInfoView), item.fansInfo.listAction, null);
		
	}

}
