/*
 * Click handler for the submit button; it starts a new thread running ChangeUsernameRequest, which
 * reads the password and new-name fields kept here.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2910072.ChangeUsernameActivity;

/**
 * 提交服务器请求，变更用户名按钮的事件监听器
 *
 */
final class ChangeUsernameSubmitListener implements View.OnClickListener {
	/**
	 * The activity argument is unused; the request gets the activity from the view's activity
	 * field.
	 */
	ChangeUsernameSubmitListener(ChangeUsernameView view, ChangeUsernameActivity activity, EditText editPassword, EditText editNewUsername) {
		this.owner = view;
		this.passwordField = editPassword;
		this.newUsernameField = editNewUsername;
	}
	
    final EditText passwordField;
    final EditText newUsernameField;
    final ChangeUsernameView owner;
    
	@Override
	public final void onClick(View v) {
		
		Thread t = new Thread(new ChangeUsernameRequest(this));
		
		t.start();
	}
}
