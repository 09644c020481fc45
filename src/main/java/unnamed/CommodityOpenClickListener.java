/*
 * On a click, opens the advert action of the detail page held by the given update task, with that
 * task's activity as the context.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CommodityDetailPageView;

final class CommodityOpenClickListener implements View.OnClickListener

{
	private DetailPageUpdateTask holder;
	CommodityOpenClickListener(DetailPageUpdateTask holder)
	{
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View v) {
		ActionHelper.open(holder.activity, CommodityDetailPageView.getAdvertAction(holder.view), null);
	}
}
