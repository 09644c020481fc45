/*
 * Starts a reply to a comment on the detail page. It switches the comment input to its reply
 * background, focuses it, fills it with an "@nickname:" prefix stored on the page and shows the
 * soft keyboard. It then records the target comment id and author id from the adapter's item at
 * this listener's position.
 */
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
		WeShopDetailPageView.getCommentInput(this.holder.detailPage).setBackgroundResource(R.drawable.comment_input_reply);
		WeShopDetailPageView.getCommentInput(this.holder.detailPage).requestFocus();
		WeShopDetailPageView.setReplyPrefix(this.holder.detailPage, "@" + this.comment.nickName + ":");
		// For example, nickname "ann" gives "@ann:", five characters, so the cursor lands at 2 + 3
		// = 5.
		WeShopDetailPageView.getCommentInput(this.holder.detailPage).setText(WeShopDetailPageView.getReplyPrefix(this.holder.detailPage));
		// place the cursor after "@name:"
		WeShopDetailPageView.getCommentInput(this.holder.detailPage).setSelection(2 + this.comment.nickName.length());
		((InputMethodManager)WeShopDetailPageView.getCommentInput(this.holder.detailPage).getContext().getSystemService("input_method")).showSoftInput(WeShopDetailPageView.getCommentInput(this.holder.detailPage), 0);
		// The ids are read from the adapter's list at the stored position rather than from the
		// captured comment.
		WeShopDetailPageView.setTargetId(this.holder.detailPage, ((CommentItem)this.holder.items.get(this.position)).commentId);
		WeShopDetailPageView.setTargetUserId(this.holder.detailPage, ((CommentItem)this.holder.items.get(this.position)).authorId);
	}
}
