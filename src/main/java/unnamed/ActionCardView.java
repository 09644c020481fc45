/*
 * Inflates a card layout into itself and exposes its left and right panels, image and action
 * button as public fields, so the caller fills and wires them after construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.ActionView;

public final class ActionCardView extends LinearLayout {
	public RelativeLayout leftPanel;
	public RelativeLayout rightPanel;
	public ImageView image;
	public Button actionButton;
	
	public ActionCardView(ActionView actionView, Context context) {
		super(context);
		
		// Attaching to this view must come first, because the lookups below search this view's own
		// children.
		LayoutInflater.from(context).inflate(R.layout.action_card_view, this, true);
		
		leftPanel = (RelativeLayout)findViewById(R.id.actioncard_left);
		rightPanel = (RelativeLayout)findViewById(R.id.actioncard_right);
		image = (ImageView)findViewById(R.id.actioncard_image);
		actionButton = (Button)findViewById(R.id.actioncard_button);
	}
}
