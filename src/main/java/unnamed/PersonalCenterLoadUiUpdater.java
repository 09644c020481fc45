/*
 * Refreshes the store header after a reload. A followed store shows the following label and starts
 * the follow icon's animation; any other shows the follow label with TA appended. The fan count
 * text is rewritten in both cases.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

final class PersonalCenterLoadUiUpdater implements Runnable {
	private PersonalCenterLoadTask owner;
	PersonalCenterLoadUiUpdater(PersonalCenterLoadTask owner) {
		this.owner = owner;
	}
	@Override
	public final void run() {
		// The view is reached through two owners: the load task, then the activity result listener
		// that started it.
		if (WeShopPersonalCenterView.getStoreInfo(this.owner.owner.view).followed) {
			WeShopPersonalCenterView.getFollowButton(this.owner.owner.view).setText(WeShopPersonalCenterView.getActivity(this.owner.owner.view).getResources().getString(R.string.pc_following));
			WeShopPersonalCenterView.getFollowIcon(this.owner.owner.view).startAnimation(WeShopPersonalCenterView.getFollowAnimation(this.owner.owner.view));
		}
		else {
			WeShopPersonalCenterView.getFollowButton(this.owner.owner.view).setText(WeShopPersonalCenterView.getActivity(this.owner.owner.view).getResources().getString(R.string.pc_follow) + "TA");
		}

		WeShopPersonalCenterView.getFansCountView(this.owner.owner.view).setText(WeShopPersonalCenterView.getActivity(this.owner.owner.view).getResources().getString(R.string.pc_fans) + " " + WeShopPersonalCenterView.getStoreInfo(this.owner.owner.view).fansCount);
	}
}
