/*
 * Inflates the change-password layout, wires its submit button to a ChangePasswordSubmitListener
 * that holds both password fields, and sets the activity title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2910072.ChangePasswordActivity;
import cn.zhui.client2910072.R;

/**
 * 更改密码视图
 *
 */
public final class ChangePasswordView extends RelativeLayout {

	public ChangePasswordView(ChangePasswordActivity activity, Context context) {
		super(context);
		this.activity = activity;
		
		inflate(context, R.layout.layout_change_password, this);
		
		EditText editOld = (EditText)this.findViewById(R.id.password_old);
		EditText editNew = (EditText)this.findViewById(R.id.password_new);
		TextView buttonSubmit = (TextView)this.findViewById(R.id.submit_change_password);
		
		buttonSubmit.setOnClickListener(new ChangePasswordSubmitListener(this, activity, editOld, editNew));
		activity.showTitle(this.getResources().getString(R.string.change_password), null);
	}

	/**
	 * ChangePasswordRequest reads this through the listener to build the URL, reach the handler
	 * and finish the activity.
	 */
	final ChangePasswordActivity activity;
}
