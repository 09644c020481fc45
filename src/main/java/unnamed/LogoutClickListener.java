/*
 * Click handler for the user-info button. With a stored login string it asks to confirm logout;
 * without one it offers login, registration or cancel. loginStr is the value read when
 * UserInfoView was built, so the choice reflects that moment.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {
	final UserInfoView view;
	private String loginStr;

	LogoutClickListener(UserInfoView view, UserInfoActivity activity, String loginStr) {
		this.view = view;
		this.loginStr = loginStr;
	}

	public final void onClick(View clickedView) {
		// An empty string means no session. The confirm path passes this listener to
		// ClearLoginListener, which reaches the activity through view.
		if (!this.loginStr.equals("")) {
			new AlertDialog.Builder(this.view.activity).setIcon(R.drawable.icon)
					.setTitle(R.string.app_name).setMessage(R.string.confirmlogout)
					.setPositiveButton(R.string.ok, new ClearLoginListener(this))
					.setNegativeButton(R.string.cancel, new DismissListener(this)).show();
		} else {
			new AlertDialog.Builder(this.view.activity).setIcon(R.drawable.icon)
					.setTitle(R.string.app_name).setMessage(view.activity.getString(R.string.needlogin))
					.setPositiveButton(R.string.Login, new LoginListener(this))
					.setNeutralButton(R.string.Register, new RegisterListener(this))
					.setNegativeButton(R.string.cancel, new DismissListener(this)).show();
		}
	}
}
