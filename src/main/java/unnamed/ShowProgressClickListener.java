/*
 * Comment-tab click handler: unless the tab mode is already 2, it shows the page's loading dialog
 * and posts a LoadTabTwoRunnable on the page's handler with a 500 ms delay.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeiboDetailPageView;

/**
 * 显示过程点击监听器
 */
final class ShowProgressClickListener implements View.OnClickListener {
	final WeiboDetailUpdater updater;


	/**
	 * 构造显示过程点击监听器
	 * @param weiboDetailUpdater 所使用的更新器
	 */
	ShowProgressClickListener(WeiboDetailUpdater weiboDetailUpdater) {
		this.updater = weiboDetailUpdater;
	}

	/**
	 * 点击后执行
	 */
	@Override
	public final void onClick(View v) {
		if (WeiboDetailPageView.getTabMode(updater.pageView) != 2) {
			WeiboDetailPageView.getLoadingDialog(updater.pageView).show();
			WeiboDetailPageView.getHandler(updater.pageView).postDelayed(
					new LoadTabTwoRunnable(this), 500L);
		}
	}
}
