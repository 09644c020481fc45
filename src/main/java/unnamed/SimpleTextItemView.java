/*
 * Inflates a one-line item layout and exposes its wrapper view and label as public fields for
 * callers to fill.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;

/**
 * 单行文本项视图
 *
 */
public final class SimpleTextItemView extends LinearLayout {

	public SimpleTextItemView(BaseActivity owner, Context context) {
		super(context);
		inflate(context, R.layout.simple_text_item, this);
		this.container = this.findViewById(R.id.text_item_wrapper);
		this.label     = (TextView)this.findViewById(R.id.item_label);
	}
	
	public  TextView label;
	public  View container;
}
