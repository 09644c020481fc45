/*
 * Click handler for the register button. It reads and trims the four fields, and only when both
 * user name and password are non-empty does it start RegisterTask on a new thread; phone and email
 * may be blank. An empty required field returns silently with no message, and the network call
 * stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2910072.RegActivity;

final class RegisterClickListener implements View.OnClickListener {
	final RegisterView view;
	private EditText nameField;
	private EditText passwordField;
	private EditText phoneField;
	private EditText emailField;

	RegisterClickListener(RegisterView view, RegActivity activity,
			EditText userNameView, EditText pwdView, EditText phoneView,
			EditText emailView) {
		this.view = view;
		this.nameField = userNameView;
		this.passwordField = pwdView;
		this.phoneField = phoneView;
		this.emailField = emailView;
	}

	public final void onClick(View clickedView) {
		String name = this.nameField.getText().toString().trim();
		String pwd = this.passwordField.getText().toString().trim();
		String phone = this.phoneField.getText().toString().trim();
		String email = this.emailField.getText().toString().trim();
		if ((name == null) || (pwd == null) || (name.equals(""))
				|| (pwd.equals(""))) {
			return;
		}
		new Thread(new RegisterTask(this, name, pwd, phone, email)).start();
	}
}
