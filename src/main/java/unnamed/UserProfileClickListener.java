/*
 * Opens the home page of the avatar's user when a thumbnail is clicked. It builds a home-page
 * action with the user's uid as hpUid and opens it from the detail page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopDetailPageView;

final class UserProfileClickListener implements View.OnClickListener
{
	private ThumbnailAdapter adapter;
	private UserAvatar user;

	UserProfileClickListener(ThumbnailAdapter adapter, UserAvatar user)
	{
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public final void onClick(View v)
	{
		ActionItem actionItem = new ActionItem();
		actionItem.type = ActionHelper.TYPE_HOME_PAGE;
		actionItem.actionParam = ("&hpUid=" + this.user.uid);
		ActionHelper.open(WeShopDetailPageView.getActivity(this.adapter.detailView), actionItem, null);
	}
}
