/*
 * Inflates a checkbox layout into this view and exposes the checkbox as a public field for the
 * caller to set and read.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.ActionView;

public final class ActionCheckView extends LinearLayout {
	public CheckBox checkBox;
	
	public ActionCheckView(ActionView actionView, Context context) {
		super(context);
		
		LayoutInflater.from(context).inflate(R.layout.action_check_view, this, true);
		
		checkBox = (CheckBox)findViewById(R.id.checkview_check);
	}
}
