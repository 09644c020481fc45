/*
 * Registration screen. It inflates layout_register into this RelativeLayout, finds the user name,
 * password, phone and email fields, and wires the tv_reg view to a RegisterClickListener holding
 * them. It also sets the activity title to reg_hint. The lookups must follow inflate, because
 * findViewById searches the inflated children.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.RegActivity;

public final class RegisterView extends RelativeLayout {
	final RegActivity activity;

	public RegisterView(RegActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.layout_register, this);
		EditText etUserName = (EditText) findViewById(R.id.et_reg_username);
		EditText etPwd = (EditText) findViewById(R.id.et_reg_password);
		EditText etPhone = (EditText) findViewById(R.id.et_reg_phone);
		EditText etEmail = (EditText) findViewById(R.id.et_reg_email);
		TextView tvReg = (TextView) findViewById(R.id.tv_reg);
		tvReg.setOnClickListener(new RegisterClickListener(this, activity, etUserName, etPwd, etPhone, etEmail));
		activity.showTitle(getResources().getString(R.string.reg_hint), null);
	}
}
