/*
 * On a click, starts ShareActivity from the detail page's activity. It passes the page's action
 * item, the product title and the first product picture as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.ShareActivity;
import cn.zhui.client2910072.view.CommodityDetailPageView;

final class CommodityShareClickListener implements View.OnClickListener

{	
	private DetailPageUpdateTask holder;
	CommodityShareClickListener(DetailPageUpdateTask holder)
	{
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(CommodityDetailPageView.getActivity(holder.view), 
									ShareActivity.class);
		intent.putExtra("ActionItem", CommodityDetailPageView.getActionItem(holder.view));
		intent.putExtra("Title", holder.data.product.title); 
		// A product with no pictures sends an empty string rather than leaving the image extra
		// out.
		intent.putExtra("ImageURL", holder.data.product.pictures.length > 0 ? holder.data.product.pictures[0] : "");
		CommodityDetailPageView.getActivity(holder.view).startActivity(intent);
	}
}
