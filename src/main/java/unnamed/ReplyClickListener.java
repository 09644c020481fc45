package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2910072.view.WeShopDetailPageView;

final class ReplyClickListener implements View.OnClickListener
{
	private int position;
	private CommentAdapter holder;
	private CommentItem comment;

	ReplyClickListener(CommentAdapter holder, CommentItem comment, int position)
	{
		this.holder = holder;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		WeShopDetailPageView.getReplyInput(this.holder.pageView).setBackgroundResource(2130837578);
		WeShopDetailPageView.getReplyInput(this.holder.pageView).requestFocus();
		// The prefix is kept on the page view as well as written into the box, so later code can
		// find it in the text.
		WeShopDetailPageView.setReplyPrefix(this.holder.pageView, "@" + this.comment.nickName + ":");
		WeShopDetailPageView.getReplyInput(this.holder.pageView).setText(WeShopDetailPageView.getReplyPrefix(this.holder.pageView));
		// place the cursor after "@name:"
		WeShopDetailPageView.getReplyInput(this.holder.pageView).setSelection(2 + this.comment.nickName.length());
		((InputMethodManager)WeShopDetailPageView.getReplyInput(this.holder.pageView).getContext().getSystemService("input_method")).showSoftInput(WeShopDetailPageView.getReplyInput(this.holder.pageView), 0);
		// The target ids are read from the adapter's list at the stored position, not from the
		// captured comment, so the two must refer to the same entry.
		WeShopDetailPageView.setReplyToId(this.holder.pageView, ((CommentItem)this.holder.comments.get(this.position)).commentId);
		WeShopDetailPageView.setReplyToUser(this.holder.pageView, ((CommentItem)this.holder.comments.get(this.position)).authorId);
	}
}
