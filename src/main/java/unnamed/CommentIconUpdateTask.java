/*
 * Dismisses the progress dialog and sets the thumb-up icon to its selected or plain drawable from
 * the view's thumb-up state. It then has the adapter redraw its rows.
 */
package unnamed;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.WeShopCommentListView;

final class CommentIconUpdateTask implements Runnable {
	private CommentListContext parent;
	CommentIconUpdateTask(CommentListContext listContext) {
		parent = listContext;
	}
	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(parent.view).dismiss();
		// The icon follows isThumbUp as read when this runs, so the flag must be set before the
		// task is posted.
		if (WeShopCommentListView.isThumbUp(parent.view)) {
			WeShopCommentListView.getThumbUpIcon(parent.view).setImageDrawable(WeShopCommentListView.getActivity(parent.view).getResources()
					.getDrawable(R.drawable.wsc_thumbup_selected));	
		} else {
			WeShopCommentListView.getThumbUpIcon(parent.view).setImageDrawable(WeShopCommentListView.getActivity(parent.view).getResources()
					.getDrawable(R.drawable.wsc_thumbup));	
		}
		WeShopCommentListView.getAdapter(parent.view).notifyDataSetChanged();
	}
}
