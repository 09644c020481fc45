/*
 * Opens the home page of a comment's author when the avatar is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopCommentListView;

final class CommentAvatarClickListener implements View.OnClickListener {
	private CommentListAdapter adapter;
	private CommentItem item;

	CommentAvatarClickListener(CommentListAdapter commentListAdapter,
			CommentItem commentItem) {
		adapter = commentListAdapter;
		item = commentItem;
	}

	@Override
	public final void onClick(View view) {
		// Skipped for user ids of 0 or less and for list type 222; e.g. userId 42 gives
		// actionParam "&hpUid=42".
		if (item.userId > 0L
				&& WeShopCommentListView.getActionItem(adapter.listView).type != 222) {
			ActionItem actionItem = new ActionItem();
			actionItem.type = ActionHelper.TYPE_HOME_PAGE;
			actionItem.actionParam = "&hpUid=" + item.userId;
			ActionHelper.open(adapter.activity, actionItem,
					null);
		}
	}
}
