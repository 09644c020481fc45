/*
 * Repost-tab click handler: unless the tab mode is already 1, it shows the loading dialog and
 * posts a LoadTabOneRunnable after 500 ms. That runnable reads this listener's updater and
 * dismisses the dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeiboDetailPageView;

/**
 * TabOne 点击监听器
 */
final class TabOneClickListener implements View.OnClickListener {
	/**
	 * 更新器
	 */
	final WeiboDetailUpdater updater;


	/**
	 * 构造TabOne 点击监听器
	 * @param weiboDetailUpdater 所使用的更新器
	 */
	TabOneClickListener(WeiboDetailUpdater weiboDetailUpdater) {
		this.updater = weiboDetailUpdater;
	}

	/**
	 * 点击后执行
	 */
	@Override
	public final void onClick(View v) {
		if (WeiboDetailPageView.getTabMode(updater.pageView) != 1) {
			WeiboDetailPageView.getLoadingDialog(updater.pageView).show();
			WeiboDetailPageView.getHandler(updater.pageView).postDelayed(
					new LoadTabOneRunnable(this), 500L);
		}
	}
}
