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
	 * The progress dialog is shown only when a network is up, for the task that then runs and
	 * dismisses it.
	 */
	@Override
	public final void onClick(View view) {
		if(DensityUtil.checkNetwork((Context) adapter.activity)) {
			WeShopCommentListView.getProgressDialog(adapter.listView).show();
			new Thread(new CommentApprovalTask(this)).start();
		}
	}
}
