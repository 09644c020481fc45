/*
 * Runs on a worker thread and sends the trimmed user name and password to the passport UserLogin
 * page, reading the reply as a LoginResponse. On success it stores the login token in
 * ServerConfig.token. It also saves the token, the user name and an empty password in the "login"
 * preferences, then sets RESULT_OK and finishes the activity. A failed reply or an exception is
 * posted to the activity's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2910072.LoginActivity;

import java.net.URLEncoder;

/**
 * 登录请求
 *
 */
final class LoginRequest implements Runnable {
	LoginRequest(LoginClickListener listener, String username, String password) {
		this.owner = listener;
		this.username = username;
		this.password = password;
	}
	
	final LoginClickListener owner;
	private String username;
	private String password;

	@Override
	public final void run() {
		try {
			LoginActivity activity = this.owner.owner.activity;
			String username = this.username;
			String password = this.password;

		
			String urlStr = ServerConfig.getBaseUrl(activity, "");
			urlStr += "/passport/UserLogin." + ServerConfig.pageExtension + "?u=" + URLEncoder.encode(username)
					+ "&p=" + URLEncoder.encode(password) + ServerConfig.getCommonParams(activity);
			LoginResponse result = new LoginResponse(HttpClient.request(activity, urlStr, 0, false, true));

			// Unlike the account-edit requests, success posts no message; only failures reach the
			// handler, as a LoginFailureMessage carrying the whole response.
			if (result.status.success) { // 登录成功
				ServerConfig.token = result.loginToken;
				SharedPreferences pref = this.owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putString("loginstr", result.loginToken);
				editor.putString("username", this.username);
				editor.putString("password", ""); // 不保存密码
				editor.commit();
				this.owner.owner.activity.setResult(Activity.RESULT_OK);
				this.owner.owner.activity.finish();
			} else { // 登录失败
				LoginActivity.getHandler(this.owner.owner.activity).post(new LoginFailureMessage(this, result));
			}
		} catch (final Exception e) {
			LoginActivity.getHandler(this.owner.owner.activity).post(new LoginErrorMessage(this, e));
		}
	}
}
