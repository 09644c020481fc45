/*
 * Inflates the change-username layout, connects its submit button to a
 * ChangeUsernameSubmitListener with the password and new-name fields, and sets the activity title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2910072.ChangeUsernameActivity;
import cn.zhui.client2910072.R;

/**
 * 登录用户名更改视图
 *
 */
public final class ChangeUsernameView extends RelativeLayout {
	
	public ChangeUsernameView(ChangeUsernameActivity activity, Context context) {
		super(context);
		this.activity = activity;
		
		inflate(context, R.layout.layout_change_username, this);
		
		EditText editPassword = (EditText)this.findViewById(R.id.change_username_password);
		EditText editNewUsername = (EditText)this.findViewById(R.id.change_username_newusername);
		TextView buttonSubmit = (TextView)this.findViewById(R.id.submit_change_username);
		
		buttonSubmit.setOnClickListener(new ChangeUsernameSubmitListener(this, activity, editPassword, editNewUsername));
		
		activity.showTitle(this.getResources().getString(R.string.change_username), null);
	}

	/**
	 * ChangeUsernameRequest reaches this activity through the listener to build the URL, post
	 * results to its handler and finish it.
	 */
	final ChangeUsernameActivity activity;
}
