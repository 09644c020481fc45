/*
 * Click handler for the submit button; it starts a new thread running ChangePasswordRequest, which
 * reads the two password fields kept here.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2910072.ChangePasswordActivity;

/**
 * 提交服务器请求，变更用户密码按钮的事件监听器
 *
 */
final class ChangePasswordSubmitListener implements View.OnClickListener {
	/**
	 * The activity argument is not stored; the request reaches the activity through the view's
	 * activity field.
	 */
	ChangePasswordSubmitListener(ChangePasswordView view, ChangePasswordActivity activity, EditText editOld, EditText editNew) {
		this.owner = view;
		this.passwordOld = editOld;
		this.passwordNew = editNew;
	}
	
    final EditText passwordOld;
    final EditText passwordNew;
    final ChangePasswordView owner;
    
	@Override
	public final void onClick(View v) {
		
		Thread t = new Thread(new ChangePasswordRequest(this));
		
		t.start();
	}
}
