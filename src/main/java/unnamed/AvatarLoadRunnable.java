/*
 * Loads a user's avatar into a round image view, after first marking the home-page action as the
 * last action on the owning user-info view.
 */
package unnamed;

import cn.zhui.client2910072.component.RoundImageView;
import cn.zhui.client2910072.view.WeShopUserInfoView;

/**
 * 加载用户头像
 *
 */
public final class AvatarLoadRunnable implements Runnable {

	//父容器
	private WeShopUserInfoView userInfoView;
	//用户信息
	private DynamicItem item;
	//用户头像
	private RoundImageView avatarView;
	
	public AvatarLoadRunnable(WeShopUserInfoView _userInfoView,DynamicItem _item,RoundImageView _avatarView) {
		
		this.userInfoView = _userInfoView;
		this.item = _item;
		this.avatarView = _avatarView;
	}
	
	@Override
	public final void run() {
		
		WeShopUserInfoView.setLastActionType(userInfoView, ActionHelper.TYPE_HOME_PAGE);
		// The 70dp size is converted to pixels for the host activity and used three times: once
		// for NetUtil.getImageUrl to request a sized image, and once each for the loader's target
		// width and height.
		WeShopUserInfoView.getHostActivity(userInfoView).imageLoader.loadImage(
				WeShopUserInfoView.getHostActivity(userInfoView),
				NetUtil.getImageUrl(WeShopUserInfoView.getHostActivity(userInfoView), item.user.avatarUrl, DensityUtil.dipToPx(WeShopUserInfoView.getHostActivity(userInfoView), 70.0F), 0), avatarView, null,
				DensityUtil.dipToPx(WeShopUserInfoView.getHostActivity(userInfoView), 70.0F),
				DensityUtil.dipToPx(WeShopUserInfoView.getHostActivity(userInfoView), 70.0F), null,0);
		
	}

}
