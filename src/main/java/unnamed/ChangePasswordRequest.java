/*
 * Runs on a worker thread and sends the old and new passwords from the listener's text fields to
 * the passport UserPswEdit page. It then posts the server's message to the activity's handler. On
 * success it clears the stored password in the "login" preferences and finishes the activity. Any
 * exception is posted to the same handler instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2910072.ChangePasswordActivity;

import java.net.URLEncoder;

/**
 * 修改密码请求
 *
 */
final class ChangePasswordRequest implements Runnable {
	ChangePasswordRequest(ChangePasswordSubmitListener listener) {
		this.owner = listener;
	}
	
	@Override
	public final void run() {
		try {
			String oldPassword = this.owner.passwordOld.getText().toString();
			String newPassword = this.owner.passwordNew.getText().toString();
			ChangePasswordActivity activity = this.owner.owner.activity;

			String urlStr = ServerConfig.getBaseUrl(activity, "");
			urlStr += "/passport/UserPswEdit."
					+ ServerConfig.pageExtension + "?OldPassWord=" + URLEncoder.encode(oldPassword)
					+ "&NewPassWord=" + URLEncoder.encode(newPassword)
					+ ServerConfig.getCommonParams(activity);
			LoginResponse result = new LoginResponse(HttpClient.request(activity, urlStr, 0, false, true));
			final String info = result.status.message;
			ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new ChangePasswordResultMessage(this, info));
			// The message is posted before this check, so the user sees it whether or not the
			// change succeeded.
			if (result.status.success) { // 修改成功
				SharedPreferences pref = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putString("password", ""); //清除密码
				editor.commit();
				activity.finish();
			}
		} catch (final Exception e) {
			ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new ChangePasswordErrorMessage(this, e));
		}
	}
	
	final ChangePasswordSubmitListener owner;
}
