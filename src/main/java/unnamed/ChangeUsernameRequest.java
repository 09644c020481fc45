/*
 * Runs on a worker thread and sends the current password and the new user name to the passport
 * UserNameEdit page. It posts the server's message to the activity's handler. On success it stores
 * the returned login token in ServerConfig.token, and stores the token and the new name in the
 * "login" preferences. It then finishes the activity. Exceptions are posted to the handler
 * instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2910072.ChangeUsernameActivity;

import java.net.URLEncoder;

/**
 * 变更用户名请求
 *
 */
final class ChangeUsernameRequest implements Runnable {
	ChangeUsernameRequest(ChangeUsernameSubmitListener listener) {
		this.owner = listener;
	}
	
	@Override
	public final void run() {
		try {
			String password = this.owner.passwordField.getText().toString();
			String newUsername = this.owner.newUsernameField.getText().toString();
			ChangeUsernameActivity activity = this.owner.owner.activity;

			String urlStr = ServerConfig.getBaseUrl(activity, "");
			urlStr += "/passport/UserNameEdit."
					+ ServerConfig.pageExtension + "?PassWord=" + URLEncoder.encode(password)
					+ "&NewUserName=" + URLEncoder.encode(newUsername)
					+ ServerConfig.getCommonParams(activity);
			LoginResponse result = new LoginResponse(HttpClient.request(activity, urlStr, 0, false, true));
			final String info = result.status.message;
			ChangeUsernameActivity.getHandler(this.owner.owner.activity).post(new ChangeUsernameResultMessage(this, info));
			if (result.status.success) { // 修改成功
				// The in-memory token and the saved token are both set from this response, so both
				// copies hold the token the server issued with the rename.
				ServerConfig.token = result.loginToken;
				SharedPreferences pref = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putString("loginstr", result.loginToken);
				editor.putString("username", newUsername);
				editor.commit();

				activity.finish();
			} 
		} catch (final Exception e) {
			ChangeUsernameActivity.getHandler(this.owner.owner.activity).post(new ChangeUsernameErrorMessage(this, e));
		}
	}
	
	final ChangeUsernameSubmitListener owner;
}
