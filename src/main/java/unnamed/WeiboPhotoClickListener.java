/*
 * Opens the image viewer screen for one section's picture when its view is clicked. The section's
 * image URL goes in the "SourceID" extra, and the screen is started from the updater's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.ImageViewDialogActivity;

/**
 * 图像点击监听器
 */
final class WeiboPhotoClickListener implements View.OnClickListener {
	/**
	 * 更新器
	 */
	private WeiboDetailUpdater updater;
	/**
	 * 部分
	 */
	private DetailSection section;


	/**
	 * 构造图像点击监听器
	 * @param weiboDetailUpdater 所使用的更新器
	 * @param detailSection 所使用的部分
	 */
	WeiboPhotoClickListener(WeiboDetailUpdater weiboDetailUpdater,
			DetailSection detailSection) {
		this.updater = weiboDetailUpdater;
		this.section = detailSection;
	}

	/**
	 * 点击后执行
	 */
	@Override
	public final void onClick(View v) {
		Intent i = new Intent(updater.activity, ImageViewDialogActivity.class);
		// Needs section.image to be set by the time of the click; the image URL is read then, not
		// when the listener is built.
		i.putExtra("SourceID", section.image.url);
		updater.activity.startActivity(i);
	}
}
