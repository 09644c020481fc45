package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.ShareActivity;
import cn.zhui.client2910072.view.CommodityDetailPageView;

/**
 * Opens the share screen with the page's action item, title and first image.
 */
final class CommodityShareClickListener implements View.OnClickListener

{	
	private DetailPageUpdateTask holder;
	CommodityShareClickListener(DetailPageUpdateTask holder)
	{
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(CommodityDetailPageView.getHostContext(holder.view), 
									ShareActivity.class);
		intent.putExtra("ActionItem", CommodityDetailPageView.getActionItem(holder.view));
		intent.putExtra("Title", holder.data.detail.title); 
		// An empty image list sends an empty string instead of failing on index 0.
		intent.putExtra("ImageURL", holder.data.detail.imageUrls.length > 0 ? holder.data.detail.imageUrls[0] : "");
		CommodityDetailPageView.getHostContext(holder.view).startActivity(intent);
	}
}
