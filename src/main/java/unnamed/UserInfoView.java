/*
 * Account screen: it inflates layout_userinfo, shows the user name and password stored in the
 * "login" preferences, and sets up the logout button.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
	final UserInfoActivity activity;

	public UserInfoView(UserInfoActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.layout_userinfo, this);
		activity.showTitle(getResources().getString(R.string.manage_account_hint), null);
		SharedPreferences preferences = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		String username = preferences.getString("username", "");
		String password = preferences.getString("password", "");
		((TextView) findViewById(R.id.tv_userinfo_username)).setText(activity.getString(R.string.reg_username) + "：" + username);
		TextView tvUserPwd = (TextView) findViewById(R.id.tv_userinfo_password);
		// A blank password, which is how RegisterTask stores it, is shown as the
		// edit_account_hint_null text instead.
		if ("".equals(password)) {
			password = activity.getString(R.string.edit_account_hint_null);
		}
		tvUserPwd.setText(activity.getString(R.string.reg_password) + "：" + password);
		TextView logoutButton = (TextView) findViewById(R.id.tv_logout);
		// An empty login string means no session: the button is relabelled btn_login, and the
		// listener, given this same value, offers login instead of logout.
		String loginStr = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		if (loginStr.equals("")) {
			logoutButton.setText(getResources().getString(R.string.btn_login));
		}
		logoutButton.setOnClickListener(new LogoutClickListener(this, activity, loginStr));
	}
}
