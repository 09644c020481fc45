/*
 * Login-button handler that trims the user name and password and, only when both are non-empty,
 * starts a thread running LoginRequest with them.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2910072.LoginActivity;

/**
 * 登录按钮事件监听器
 *
 */
final class LoginClickListener implements View.OnClickListener {
	
	/**
	 * The activity argument is unused; LoginRequest reaches the activity through the view's
	 * activity field.
	 */
	LoginClickListener(LoginView loginView, LoginActivity activity, EditText username, EditText password) {
		this.owner = loginView;
		this.usernameField = username;
		this.passwordField = password;
	}
	
	private EditText usernameField;
	private EditText passwordField;
	final LoginView owner;
	
	@Override
	public final void onClick(View v) {
		String username = this.usernameField.getText().toString().trim();
		String password = this.passwordField.getText().toString().trim();
		
		if (username != null && password != null
				&& !(username.equals("")) && !(password.equals(""))) {
			// 创建子线程访问网络
			Thread t = new Thread(new LoginRequest(this, username, password));
			
			t.start();
		}
	}
}
