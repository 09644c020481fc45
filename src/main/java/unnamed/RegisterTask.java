/*
 * Registers an account on a background thread. It sends the user name, password and optional phone
 * and email to the UserReg page, and on success stores the returned login token as the current
 * session. The token goes into ServerConfig.token and the "login" preferences, which UserInfoView
 * reads and ClearLoginListener blanks. On failure the server's message is toasted on the UI
 * thread; exceptions are only printed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.zhui.client2910072.RegActivity;

import java.net.URLEncoder;

final class RegisterTask implements Runnable {
	private RegisterClickListener listener;
	private String userName;
	private String password;
	private String phone;
	private String email;

	RegisterTask(RegisterClickListener listener, String userName,
			String password, String phone, String email) {
		this.listener = listener;
		this.userName = userName;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}

	public final void run() {
		try {
			RegActivity activity = this.listener.view.activity;
			String userName = this.userName;
			String password = this.password;
			String phone = this.phone;
			String email = this.email;
			// Name and password are URL-encoded so characters such as & or = cannot break the
			// query.
			String url = ServerConfig.getBaseUrl(activity, "")
					+ "/passport/UserReg." + ServerConfig.pageExtension
					+ "?UserName=" + URLEncoder.encode(userName)
					+ "&PassWord=" + URLEncoder.encode(password)
					+ ServerConfig.getCommonParams(activity);
			// Optional fields are appended only when non-empty, so blank input sends no parameter
			// at all.
			if ((phone != null) && (!phone.equals(""))) {
				url = url + "&UserPhone=" + URLEncoder.encode(phone);
			}
			if ((email != null) && (!email.equals(""))) {
				url = url + "&UserEmail=" + URLEncoder.encode(email);
			}

			LoginResponse response = new LoginResponse(
					HttpClient.request(activity, url, 0, false, true));
			if (response.status.success) {
				ServerConfig.token = response.loginToken;
				SharedPreferences.Editor editor = this.listener.view.activity
						.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", response.loginToken);
				editor.putString("username", this.userName);
				// The password is stored blank, so UserInfoView shows its empty-password hint
				// after registration.
				editor.putString("password", "");
				editor.commit();
				this.listener.view.activity.setResult(Activity.RESULT_OK);
				this.listener.view.activity.finish();
			} else {
				final String message = response.status.message;
				// A toast must be shown on the UI thread, so it goes through runOnUiThread.
				activity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(listener.view.activity, message, Toast.LENGTH_SHORT).show();
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
