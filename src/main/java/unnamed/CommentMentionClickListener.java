/*
 * Starts a reply to a comment: fills the input with an "@nick:" prefix, places the cursor after
 * it, opens the soft keyboard and records the reply target ids. CommentSubmitTask later drops
 * those ids if the prefix is no longer in the text.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.WeShopCommentListView;

/**
 * 评论提及点击事件
 */
final class CommentMentionClickListener implements View.OnClickListener {
	private CommentListAdapter adapter;
	private CommentItem item;
	private int position;

	CommentMentionClickListener(CommentListAdapter commentListAdapter, CommentItem cmtItem,
			int i) {
		adapter = commentListAdapter;
		item = cmtItem;
		position = i;
	}

	@Override
	public final void onClick(View view) {
		WeShopCommentListView.getCommentInput(adapter.listView).setBackgroundResource(R.drawable.wsc_textedit);
		WeShopCommentListView.getCommentInput(adapter.listView).requestFocus();
		WeShopCommentListView.setMentionText(adapter.listView, "@" + item.nickName + ":");
		WeShopCommentListView.getCommentInput(adapter.listView).setText(WeShopCommentListView.getMentionText(adapter.listView));
		// The cursor goes after the prefix, since "@" and ":" add 2 to the name's length; e.g.
		// "Ann" gives "@Ann:" of length 5.
		WeShopCommentListView.getCommentInput(adapter.listView).setSelection(item.nickName.length() + 2);
		InputMethodManager inputMethodManager = (InputMethodManager) WeShopCommentListView.getCommentInput(adapter.listView)
				.getContext().getSystemService("input_method");
		inputMethodManager.showSoftInput(WeShopCommentListView.getCommentInput(adapter.listView), 0);
		// The ids are read from the adapter's list at the position captured at bind time.
		WeShopCommentListView.setReplyAuthorId(adapter.listView, ((CommentItem) adapter.items.get(position)).authorId);
		WeShopCommentListView.setReplyCommentId(adapter.listView, ((CommentItem) adapter.items.get(position)).commentId);
	}
}
