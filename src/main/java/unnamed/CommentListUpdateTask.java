/*
 * Merges the latest fetched comment page into the view's comment list and clears the loading flag,
 * whether or not the page had rows.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * 更新评论列表
 */
public final class CommentListUpdateTask implements Runnable {

	private WeShopCommentListView view;

	public CommentListUpdateTask(WeShopCommentListView weShopCommentListView) {
		this.view = weShopCommentListView;
	}

	@Override
	public final void run() {
		// A refresh drops the old rows first, so the page replaces them instead of being appended.
		if (WeShopCommentListView.isRefreshing(view)) {
			WeShopCommentListView.getCommentList(view).clear();
		}
		if (WeShopCommentListView.getCommentPage(view).comments.size() > 0) {
			for (CommentItem c : (ArrayList<CommentItem>) WeShopCommentListView.getCommentPage(view).comments) {
				WeShopCommentListView.getCommentList(view).add(c);
			}
			// Past page 1 the existing adapter is told to redraw, e.g. 20 rows plus page 2's 20
			// give 40. Page 1 gets a new adapter set on the list.
			if (WeShopCommentListView.getCurrentPage(view) > 1) {
				WeShopCommentListView.getAdapter(view).notifyDataSetChanged();
			} else {
				WeShopCommentListView.setAdapter(
						view,
						new CommentListAdapter(view, WeShopCommentListView.getActivity(view),
								WeShopCommentListView.getAdapterSource(view), WeShopCommentListView.getCommentList(view)));
				WeShopCommentListView.getListView(view).setAdapter(WeShopCommentListView.getAdapter(view));
			}
		}
		WeShopCommentListView.setLoading(view, false);
	}
}
