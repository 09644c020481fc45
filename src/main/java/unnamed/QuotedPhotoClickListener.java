/*
 * Opens ImageViewDialogActivity from the updater's activity for the section's image.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.ImageViewDialogActivity;

/**
 * Alt图像点击监听器
 */
final class QuotedPhotoClickListener implements View.OnClickListener {
	/**
	 * 部分
	 */
	private DetailSection section;
	/**
	 * 更新器
	 */
	private WeiboDetailUpdater updater;


	/**
	 * 构造图像点击监听器
	 * @param weiboDetailUpdater 所使用的更新器
	 * @param detailSection 所使用的部分
	 */
	QuotedPhotoClickListener(WeiboDetailUpdater weiboDetailUpdater,
			DetailSection detailSection) {
		this.updater = weiboDetailUpdater;
		this.section = detailSection;
	}

	/**
	 * 点击后执行
	 */
	@Override
	public final void onClick(View v) {
		Intent i = new Intent(updater.activity,
				ImageViewDialogActivity.class);
		// The image URL travels under the SourceID key, so the receiving activity has to read that
		// key to get it.
		i.putExtra("SourceID",
				section.image.url);
		updater.activity.startActivity(i);
	}
}
