/*
 * Fills the map-card screen from MapCardActivity's card info. It loads the card image at the
 * activity's image width and height, sets the name, introduction, contact and phone texts, and
 * makes the phone row open the dialer. The card name becomes the title. It reads the views
 * registered through MapCardActivity's setters, so those views must be set before it runs.
 */
package unnamed;

import cn.zhui.client2910072.MapCardActivity;

/**
 * 初始化地图卡片页面控件
 *
 */
public final class MapCardLoader implements Runnable {
	public MapCardLoader(MapCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		this.activity.imageLoader.loadImage(this.activity, NetUtil.getImageUrl(
				this.activity, MapCardActivity.getCardInfo(this.activity).imageUrl, 
				MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity)), 
				MapCardActivity.getCardImage(this.activity),
				this.activity.defaultImage, 
				MapCardActivity.getImageWidth(this.activity), 
				MapCardActivity.getImageHeight(this.activity), 
				null, 
				0);
		
		// 设置 MapCard 的具体信息
		MapCardActivity.getNameView(this.activity).setText(MapCardActivity.getCardInfo(this.activity).name);
		MapCardActivity.getIntroductionView(this.activity).setText(MapCardActivity.getCardInfo(this.activity).introduction);
		MapCardActivity.getContactView(this.activity).setText(MapCardActivity.getCardInfo(this.activity).contact);
		MapCardActivity.getPhoneView(this.activity).setText(MapCardActivity.getCardInfo(this.activity).phone);

		// 设置监听器
		MapCardActivity.getPhoneLayout(this.activity).setOnClickListener(new MapCardDialClickListener(this));

		// 设置标题
		this.activity.showTitle(MapCardActivity.getCardInfo(this.activity).name, null);
	}
	
	final MapCardActivity activity;
}
