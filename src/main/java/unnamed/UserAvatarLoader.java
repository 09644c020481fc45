/*
 * Loads the user's avatar URL into the view's avatar image. The size is 70 dp in pixels, for
 * example 140 if dipToPx gives that. It is passed as the URL width with 0 as the height, and as
 * both target dimensions of the loader.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopUserInfoView;

public final class UserAvatarLoader
  implements Runnable
{
  private WeShopUserInfoView view;

  public UserAvatarLoader(WeShopUserInfoView view)
  {
    this.view = view;
  }

  public final void run()
  {
    WeShopUserInfoView.getActivity(this.view).imageLoader.loadImage(WeShopUserInfoView.getActivity(this.view), NetUtil.getImageUrl(WeShopUserInfoView.getActivity(this.view), WeShopUserInfoView.getUser(this.view).avatarUrl, DensityUtil.dipToPx(WeShopUserInfoView.getActivity(this.view), 70.0F), 0), WeShopUserInfoView.getAvatarView(this.view), null, DensityUtil.dipToPx(WeShopUserInfoView.getActivity(this.view), 70.0F), DensityUtil.dipToPx(WeShopUserInfoView.getActivity(this.view), 70.0F), null, 0);
  }
}
