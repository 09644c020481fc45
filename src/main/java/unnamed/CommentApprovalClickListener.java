package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2910072.view.WeShopCommentListView;

/**
 * 点击喜欢图标
 */
final class CommentApprovalClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	final CommentItem item;
	final CommentViewHolder holder;

	CommentApprovalClickListener(CommentListAdapter commentListAdapter,
			CommentItem commentItem, CommentViewHolder commentViewHolder) {
		adapter = commentListAdapter;
		item = commentItem;
		holder = commentViewHolder;
	}

	/**
	 * The progress dialog is shown before the network check, so with no network no task runs and
	 * nothing dismisses it.
	 */
	@Override
	public final void onClick(View view) {
		WeShopCommentListView.getProgressDialog(adapter.listView).show();
		if(DensityUtil.checkNetwork((Context) adapter.activity)) {
			new Thread(new CommentApprovalTask(this)).start();
		}
	}
}
