/*
 * Runs about 500 ms after a repost-tab click and switches the shared detail list to the repost
 * adapter. It highlights the repost tab and builds the adapter from the updater's detail data only
 * on the first visit, reusing the cached one afterwards. It then resizes the list, dismisses the
 * loading dialog the click listener showed, and records tab mode 1 so repeat clicks on that tab
 * are ignored.
 */
package unnamed;

import cn.zhui.client2910072.view.WeiboDetailPageView;

/**
 * 加载TabOne 执行策略
 */
final class LoadTabOneRunnable implements Runnable {
	/**
	 * 监听器
	 */
	private TabOneClickListener listener;

	/**
	 * 构造加载TabOne 执行策略
	 * @param tabOneClickListener 所使用的TabOne 点击监听器
	 */
	LoadTabOneRunnable(TabOneClickListener tabOneClickListener) {
		this.listener = tabOneClickListener;
	}

	/** 执行 */
	@Override
	public final void run() {
		WeiboDetailPageView.getRepostTab(listener.updater.pageView).setTextColor(
				listener.updater.pageView.getResources().getColor(
						R.color.tab_selected));
		WeiboDetailPageView.getCommentTab(listener.updater.pageView).setTextColor(
				listener.updater.pageView.getResources().getColor(
						R.color.counter_normal));
		// With no repost items the list keeps its current adapter, but the dialog is still
		// dismissed and the mode still set.
		if (WeiboDetailPageView.getAdapterOne(listener.updater.pageView) == null) {
			if (listener.updater.detailData.repostList != null) {
				if (listener.updater.detailData.repostList.items.size() > 0) {
					WeiboDetailPageView
							.setAdapterOne(listener.updater.pageView, new WeiboCommentAdapter(
									listener.updater.pageView,
									listener.updater.activity,
									listener.updater.detailData.repostList.items));
					// When a next page exists, a "more" header row is appended and the page is
					// handed to fillSegments.
					if (listener.updater.detailData.repostList.nextPage != null) {
						WeiboDetailPageView.getAdapterOne(listener.updater.pageView).items
								.add(new HeaderItem(WeiboDetailPageView
										.getActivity(listener.updater.pageView).getString(
												R.string.weibo_more)));
						WeiboDetailPageView.fillSegments(listener.updater.pageView,
								listener.updater.detailData.repostList.nextPage);
					}
					WeiboDetailPageView.getListView(listener.updater.pageView).setAdapter(
							WeiboDetailPageView.getAdapterOne(listener.updater.pageView));
				}
			}
		} else {
			WeiboDetailPageView.getListView(listener.updater.pageView).setAdapter(
					WeiboDetailPageView.getAdapterOne(listener.updater.pageView));
		}
		listener.updater.pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(listener.updater.pageView));
		WeiboDetailPageView.getLoadingDialog(listener.updater.pageView).dismiss();
		WeiboDetailPageView.setTabMode(listener.updater.pageView, (byte) 1);
	}

}
