/*
 * Opens the home page of a comment's author on click, passing the user id as the hpUid parameter.
 * A user id of zero or below does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopDetailPageView;

final class ProfileClickListener implements View.OnClickListener
{
	private CommentAdapter holder;
	private CommentItem comment;

	ProfileClickListener(CommentAdapter holder, CommentItem comment)
	{
		this.holder = holder;
		this.comment = comment;
	}

	@Override
	public final void onClick(View v)
	{
		if (this.comment.userId > 0L)
		{
			ActionItem actionItem = new ActionItem();
			actionItem.type = ActionHelper.TYPE_HOME_PAGE;
			actionItem.actionParam = ("&hpUid=" + this.comment.userId);
			ActionHelper.open(WeShopDetailPageView.getActivity(this.holder.detailPage), actionItem, null);
		}
	}
}
