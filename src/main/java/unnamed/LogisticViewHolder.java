/*
 * Caches one logistics row's name, status and time views and its container. The constructor
 * ignores its argument.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2910072.view.WeShopLogisticView;

public final class LogisticViewHolder
{
	TextView nameView;
	TextView statusView;
	TextView timeView;
	RelativeLayout container;
	
	LogisticViewHolder(WeShopLogisticView view) {}
}
