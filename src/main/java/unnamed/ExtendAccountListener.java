/*
 * Dialog button handler that opens ManageAccountActivity with the boolean extra "isExtends" set to
 * true, starting it from the activity held by the parent listener's holder.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2910072.ManageAccountActivity;

final class ExtendAccountListener implements
        android.content.DialogInterface.OnClickListener {
	private AccountOptionClickListener parent;

	ExtendAccountListener(AccountOptionClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(parent.holder.activity,
				ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		this.parent.holder.activity.startActivity(intent);
	}
}
