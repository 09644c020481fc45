/*
 * Opens a preview panel for the goods item attached to a chat message. It scans the view's goods
 * list for the first item whose id equals the message's goodsId; with no list or no match, nothing
 * happens. On a match it sizes the preview image, loads the item's picture, fills in the name and
 * description, and slides the panel down from above the screen. It also installs the
 * arrow-rotating animation listener and the close listener.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.zhui.client2910072.view.WeShopMessageHistroyListView;

import java.util.Iterator;

final class ImagePreviewClickListener implements View.OnClickListener{
	private ChatMessage message;
    /**
     * Package-visible so the animation and close listeners can reach the activity and history view
     * through it.
     */
    final MessageAdapter adapter;
    
    ImagePreviewClickListener(MessageAdapter adapter, ChatMessage message)
    {
    	this.adapter=adapter;
    	this.message=message;
    }
    
	@Override
	public final void onClick(View v)
	{
		if (WeShopMessageHistroyListView.getGoodsList(this.adapter.listView) != null)
		{
			Iterator iterator = WeShopMessageHistroyListView.getGoodsList(this.adapter.listView).iterator();
			GoodsItem item;
			// The loop only exits by return, either when the iterator runs out or after the first
			// matching item is shown.
			do
			{
				if (!iterator.hasNext())
				{
					return;
				}
				item = (GoodsItem)iterator.next();
				if (item.id == this.message.goodsId){
					// Square edge at three fifths of the screen width. For example, a
					// 1080-pixel-wide screen gives 648 pixels.
					int imageSize=this.adapter.activity.screenWidth*3/5;
	                WeShopMessageHistroyListView.getPreviewImage(this.adapter.listView).getLayoutParams().width = imageSize;
	                WeShopMessageHistroyListView.getPreviewImage(this.adapter.listView).getLayoutParams().height = imageSize;
	                WeShopMessageHistroyListView.getPreviewImage(this.adapter.listView).setScaleType(ImageView.ScaleType.FIT_XY);
	                this.adapter.activity.imageLoader.loadImage(this.adapter.activity, NetUtil.getImageUrl(this.adapter.activity, item.imageUrl, imageSize, imageSize),
	                		WeShopMessageHistroyListView.getPreviewImage(this.adapter.listView), this.adapter.activity.defaultImage, imageSize, imageSize, null, 0);
	                WeShopMessageHistroyListView.getPreviewName(this.adapter.listView).setText(item.name);
	                WeShopMessageHistroyListView.getPreviewDescription(this.adapter.listView).setText(item.description);
	                WeShopMessageHistroyListView.getPreviewPanel(this.adapter.listView).setVisibility(View.VISIBLE);
	                // The panel starts one full screen height above its laid-out place and ends at
	                // it, over 500 ms.
	                TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, this.adapter.activity.screenHeight * -1, 0.0F);
	                animation.setAnimationListener(new PreviewAnimationListener(this));
	                animation.setDuration(500L);
	                WeShopMessageHistroyListView.getPreviewPanel(this.adapter.listView).startAnimation(animation);
	                // The close listener keeps this listener so it can reach the same adapter and
	                // panel.
	                WeShopMessageHistroyListView.getPreviewClose(this.adapter.listView).setOnClickListener(new PreviewCloseClickListener(this));
	                return;
				}
			} while (item.id != this.message.goodsId);
		}
	}
}
