/*
 * Opens OptionListActivity for a result with request code 60234. It marks the screen as opened
 * from the user-info view and passes along the current hide-account setting.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.OptionListActivity;
import cn.zhui.client2910072.view.WeShopUserInfoView;

/**
 * 隐藏资料
 *
 */
public final class HideAccountOptionClickListener implements View.OnClickListener {

	private WeShopUserInfoView userInfoView;
	
	public HideAccountOptionClickListener(WeShopUserInfoView _userInfoView) {
		
		this.userInfoView = _userInfoView;
	}
	
	@Override
	public final void onClick(View v) {
		Intent i = new Intent(WeShopUserInfoView.getHostActivity(userInfoView), OptionListActivity.class);
		i.putExtra("isExtends", true);
		i.putExtra("isFromUserInfo", true);
		// Flag "1" sends HideAccount true and "0" sends false. Any other value leaves the extra
		// out, and a null flag throws on equals.
		if (WeShopUserInfoView.getHideAccountFlag(userInfoView).equals("1")) {
			i.putExtra("HideAccount", true);
		}
		else if(WeShopUserInfoView.getHideAccountFlag(userInfoView).equals("0")){
			i.putExtra("HideAccount", false);
		}
		WeShopUserInfoView.getHostActivity(userInfoView).startActivityForResult(i, 60234);
	}
}
