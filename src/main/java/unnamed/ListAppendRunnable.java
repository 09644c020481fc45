/*
 * Appends a newly loaded page of related items to the list for the current tab. Tab mode 1 uses
 * the first adapter and the repost page counter; mode 2 uses the second adapter and the comment
 * page counter. It reads the list result that ListLoadRunnable stored on the view, and it
 * dismisses the loading dialog at the end on every path.
 */
package unnamed;

import cn.zhui.client2910072.view.WeiboDetailPageView;

import java.util.ArrayList;

/**
 * 将新加载的条目追加到对应列表
 */
final class ListAppendRunnable implements Runnable {

	private ListLoadRunnable outher;

	ListAppendRunnable(ListLoadRunnable contentFetcher) {

		outher = contentFetcher;

	}

	@Override
	public void run() {

		switch (WeiboDetailPageView.getTabMode(outher.weiboDetailView)) {
		case 1:

			// An empty page changes nothing, so the trailing entry stays in place.
			if (WeiboDetailPageView.getListResult(outher.weiboDetailView).content.relativeList.items.size() > 0) {

				try {

					// The entry at getCount() - 1 is removed first. If a next page exists, a new
					// "more" HeaderItem is added after the appended items, so the list ends with a
					// single header. On an empty adapter the index is -1, and the resulting throw
					// is caught below.
					WeiboDetailPageView.getAdapterOne(outher.weiboDetailView).items
							.remove(WeiboDetailPageView.getAdapterOne(outher.weiboDetailView)
									.getCount() - 1);

					// Each item is cast to DetailSection while iterating. An element of another
					// type throws partway through, and the items already added stay in the list.
					for (DetailSection sec : (ArrayList<DetailSection>) WeiboDetailPageView.getListResult(outher.weiboDetailView).content.relativeList.items) {

						WeiboDetailPageView.getAdapterOne(outher.weiboDetailView).items.add(sec);

					}

					if (WeiboDetailPageView.getListResult(outher.weiboDetailView).content.relativeList.nextPage != null) {

						WeiboDetailPageView.getAdapterOne(outher.weiboDetailView).items
						.add(new HeaderItem(WeiboDetailPageView.getActivity(outher.weiboDetailView).getString(
								R.string.weibo_more)));

						// The counter becomes the returned page index plus one; for example, a
						// pageIndex of 2 stores 3.
						WeiboDetailPageView.setRepostPage(
								outher.weiboDetailView,
								WeiboDetailPageView.getListResult(outher.weiboDetailView).pager.pageIndex + 1);
					}

					WeiboDetailPageView.getAdapterOne(outher.weiboDetailView).notifyDataSetChanged();
					outher.weiboDetailView
							.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(outher.weiboDetailView));

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			break;

		case 2:

			// Same steps as mode 1, but on the second adapter and the comment page counter.
			if (WeiboDetailPageView.getListResult(outher.weiboDetailView).content.relativeList.items.size() > 0) {

				try {

					WeiboDetailPageView.getAdapterTwo(outher.weiboDetailView).items
							.remove(WeiboDetailPageView.getAdapterTwo(outher.weiboDetailView)
									.getCount() - 1);

					for (DetailSection sec : (ArrayList<DetailSection>) WeiboDetailPageView.getListResult(outher.weiboDetailView).content.relativeList.items) {

						WeiboDetailPageView.getAdapterTwo(outher.weiboDetailView).items.add(sec);

					}

					if (WeiboDetailPageView.getListResult(outher.weiboDetailView).content.relativeList.nextPage != null) {

						WeiboDetailPageView.getAdapterTwo(outher.weiboDetailView).items
								.add(new HeaderItem(WeiboDetailPageView.getActivity(outher.weiboDetailView).getString(
										R.string.weibo_more)));

						WeiboDetailPageView.setCommentPage(
								outher.weiboDetailView,
								WeiboDetailPageView.getListResult(outher.weiboDetailView).pager.pageIndex + 1);
					}

					WeiboDetailPageView.getAdapterTwo(outher.weiboDetailView).notifyDataSetChanged();

					outher.weiboDetailView
							.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(outher.weiboDetailView));

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			break;

		}
		WeiboDetailPageView.getLoadingDialog(outher.weiboDetailView).dismiss();
	}
}
