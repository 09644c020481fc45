/*
 * Inflates an input row layout into itself and exposes its icon, send button, text field and title
 * as public fields for the caller to fill and wire up.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.ActionView;

public final class ActionInputView extends LinearLayout {
	public ImageView icon;
	public Button button;
	public EditText input;
	public TextView title;
	
	public ActionInputView(ActionView actionView, Context context) {
		super(context);
		
		// The lookups below only find their views after this inflate has attached the layout to
		// this view.
		LayoutInflater.from(context).inflate(R.layout.action_input_view, this, true);
		
		icon = (ImageView)findViewById(R.id.inputview_icon);
		button = (Button)findViewById(R.id.inputview_send);
		input = (EditText)findViewById(R.id.inputview_input);
		title = (TextView)findViewById(R.id.inputview_title);
	}
}
