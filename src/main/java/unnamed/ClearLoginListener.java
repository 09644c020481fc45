/*
 * Runs when the logout confirmation is accepted: it wipes the saved session and closes the
 * user-info activity, handing back result code 1 to whoever started it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class ClearLoginListener implements DialogInterface.OnClickListener {
	private LogoutClickListener listener;

	ClearLoginListener(LogoutClickListener listener) {
		this.listener = listener;
	}

	public final void onClick(DialogInterface di, int i) {
		// The in-memory token is cleared first, then the stored copies; commit writes
		// synchronously, so the blanks are on disk before finish runs.
		ServerConfig.token = "";
		SharedPreferences.Editor editor = this.listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		editor.putString("loginstr", "");
		editor.putString("username", "");
		editor.putString("password", "");
		editor.commit();
		// Set before finish so the caller receives code 1.
		this.listener.view.activity.setResult(1);
		SharedPreferences prefs = this.listener.view.activity.getBaseContext()
				.getSharedPreferences("cn.zhui.client2910072_preferences", Context.MODE_PRIVATE);
		PrefsHelper prefsHelper = new PrefsHelper(prefs);
		prefsHelper.put("TSID", "");
		prefsHelper.put("haveSend", false);
		this.listener.view.activity.finish();
	}
}
