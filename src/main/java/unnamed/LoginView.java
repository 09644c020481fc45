/*
 * Inflates the login layout, connects the OK button to a LoginClickListener holding the user name
 * and password fields, and sets the title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2910072.LoginActivity;
import cn.zhui.client2910072.R;

/**
 * 登录视图
 *
 */
public final class LoginView extends RelativeLayout {

	public LoginView(LoginActivity activity, Context context) {
		super(context);
		this.activity = activity;
		
		inflate(context, R.layout.layout_login, this);
		
		EditText editUsername = (EditText)this.findViewById(R.id.editUserName);
		EditText editPassword = (EditText)this.findViewById(R.id.editPassword);
		TextView buttonOk = (TextView)this.findViewById(R.id.buttonOK);
		
		buttonOk.setOnClickListener(new LoginClickListener(this, activity, editUsername, editPassword));
		activity.showTitle(this.getResources().getString(R.string.login_title), null);
	}

	/**
	 * LoginRequest uses this activity for the URL, the preferences, the result and the failure
	 * handler.
	 */
	final LoginActivity activity;
}
