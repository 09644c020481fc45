/*
 * Starts the account screen that matches the tapped row of the manage-account list, always adding
 * the extra isExtends set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2910072.ChangePasswordActivity;
import cn.zhui.client2910072.ChangeUsernameActivity;
import cn.zhui.client2910072.LoginActivity;
import cn.zhui.client2910072.ManageAccountActivity;
import cn.zhui.client2910072.UserInfoActivity;

/**
 * 子项点击事件监听器
 *
 */
final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
	
	private ManageAccountView owner;
	
	/**
	 * The activity argument is not stored; the view's activity field is used to start the intent.
	 */
	ManageAccountItemClickListener(ManageAccountView view, ManageAccountActivity activity) {
		this.owner = view;
	}
	
	@Override
	public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
		Intent intent = new Intent();
		// Positions follow the label order built in ManageAccountView: 0 change user name, 1
		// modify password, 2 switch account through LoginActivity, 3 account info.
		switch (position) {
		case 0:
			intent.setClass(this.owner.activity, ChangeUsernameActivity.class);
			break;
		case 1:
			intent.setClass(this.owner.activity, ChangePasswordActivity.class);
			break;
		case 2:
			intent.setClass(this.owner.activity, LoginActivity.class);
			break;
		case 3:
			intent.setClass(this.owner.activity, UserInfoActivity.class);
			break;
		default:
			break;
		}
		intent.putExtra("isExtends", true);
		this.owner.activity.startActivity(intent);
	}
}
