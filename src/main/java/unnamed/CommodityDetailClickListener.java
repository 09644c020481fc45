/*
 * On a click, opens the promotion action of the detail page held by the given update task, using
 * that task's activity as the context.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CommodityDetailPageView;

final class CommodityDetailClickListener implements View.OnClickListener

{
	private DetailPageUpdateTask holder;
	CommodityDetailClickListener(DetailPageUpdateTask holder)
	{
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		ActionHelper.open(holder.activity,CommodityDetailPageView.getPromotionAction(holder.view), null);
	}
}
