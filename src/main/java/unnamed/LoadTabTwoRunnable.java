/*
 * Comment-tab counterpart of the repost loader, posted about 500 ms after a comment-tab click. It
 * highlights the comment tab, builds the comment adapter once and caches it in the page view, and
 * points the list at it. It then resizes the list, dismisses the loading dialog and records tab
 * mode 2.
 */
package unnamed;

import cn.zhui.client2910072.view.WeiboDetailPageView;

/**
 * 加载TabTwo 执行策略
 */
final class LoadTabTwoRunnable implements Runnable {
	/**
	 * 监听器
	 */
	private ShowProgressClickListener listener;

	/**
	 * 构造加载TabTwo 执行策略
	 * @param showProgressThread 显示进度监听器
	 */
	LoadTabTwoRunnable(ShowProgressClickListener showProgressThread) {
		this.listener = showProgressThread;
	}

	
	/** 执行 */
	@Override
	public final void run() {
		WeiboDetailPageView.getCommentTab(listener.updater.pageView).setTextColor(
				listener.updater.pageView.getResources().getColor(
						R.color.tab_selected));
		WeiboDetailPageView.getRepostTab(listener.updater.pageView).setTextColor(
				listener.updater.pageView.getResources().getColor(
						R.color.counter_normal));
		// Once the adapter exists it is reused as is, so the detail data is read only on the first
		// visit to this tab.
		if (WeiboDetailPageView.getAdapterTwo(listener.updater.pageView) == null) {
			if (listener.updater.detailData.commentList != null) {
				// A missing or empty comment list leaves the list view on its previous adapter.
				if (listener.updater.detailData.commentList.items.size() > 0) {

					// 评论
					WeiboDetailPageView
							.setAdapterTwo(listener.updater.pageView, new WeiboCommentAdapter(
									listener.updater.pageView,
									listener.updater.activity,
									listener.updater.detailData.commentList.items));
					// A next page adds a "more" header row and passes the page to fillSegments, as
					// on the repost tab.
					if (listener.updater.detailData.commentList.nextPage != null) {
						WeiboDetailPageView.getAdapterTwo(listener.updater.pageView).items
								.add(new HeaderItem(
										WeiboDetailPageView
										.getActivity(listener.updater.pageView)
												.getString(R.string.weibo_more)));

						WeiboDetailPageView.fillSegments(listener.updater.pageView,
								listener.updater.detailData.commentList.nextPage);
					}
					WeiboDetailPageView.getListView(listener.updater.pageView).setAdapter(
							WeiboDetailPageView.getAdapterTwo(listener.updater.pageView));
				}
			}
		} else {
			WeiboDetailPageView.getListView(listener.updater.pageView).setAdapter(
					WeiboDetailPageView.getAdapterTwo(listener.updater.pageView));
		}
		listener.updater.pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(listener.updater.pageView));
		WeiboDetailPageView.getLoadingDialog(listener.updater.pageView).dismiss();
		// Mode 2 makes ShowProgressClickListener ignore further comment-tab clicks until the
		// repost runnable sets mode 1.
		WeiboDetailPageView.setTabMode(listener.updater.pageView, (byte) 2);

	}
}
