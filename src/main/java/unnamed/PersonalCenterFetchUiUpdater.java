/*
 * Updates the personal center after a successful unfollow. It marks the store as not followed,
 * decrements the stored fan count and shows it, resets the follow button label with TA appended,
 * and adopts a follow link from the response.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

final class PersonalCenterFetchUiUpdater implements Runnable {
	private PersonalCenterFetchTask owner;
	private PersonalCenterResult result;
	PersonalCenterFetchUiUpdater(PersonalCenterFetchTask owner, PersonalCenterResult result) {
		this.owner = owner;
		this.result = result;
	}
	@Override
	public final void run() {
		WeShopPersonalCenterView.getStoreInfo(this.owner.view).followed = false;
		// The stored fan count drops by one, and the new count is shown.
		WeShopPersonalCenterView.getFansCountView(this.owner.view).setText(WeShopPersonalCenterView.getActivity(this.owner.view).getResources().getString(R.string.pc_fans) + " " + --WeShopPersonalCenterView.getStoreInfo(this.owner.view).fansCount);
		WeShopPersonalCenterView.getFollowButton(this.owner.view).setText(WeShopPersonalCenterView.getActivity(this.owner.view).getResources().getString(R.string.pc_follow) + "TA");

		// A null link in the response keeps the follow link already stored.
		if (result.followLink != null) {
			WeShopPersonalCenterView.getStoreInfo(this.owner.view).followLink = result.followLink;
		}
	}
}
