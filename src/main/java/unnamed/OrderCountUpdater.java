package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopUserInfoView;

/**
 * Applies the five order counts on the UI thread. The loading view is hidden first, whatever the
 * counts are.
 */
final class OrderCountUpdater
  implements Runnable
{
  private OrderCountLoader loader;
  private OrderCountResult result;

  OrderCountUpdater(OrderCountLoader loader, OrderCountResult result)
  {
    this.loader = loader;
    this.result = result;
  }

  public final void run()
  {
    WeShopUserInfoView.getOrderLoadingView(this.loader.view).setVisibility(View.GONE);
    // Each badge shows only for a count above zero, and zero or less hides it. Text
    // is set only when the badge is shown, so a hidden badge keeps its old number. The "" + count
    // makes text, because setText with a bare int is read as a resource id.
    if (this.result.firstCount > 0)
    {
      WeShopUserInfoView.getFirstCountView(this.loader.view).setVisibility(View.VISIBLE);
      WeShopUserInfoView.getFirstCountView(this.loader.view).setText("" + this.result.firstCount);
    }
    else
    {
      WeShopUserInfoView.getFirstCountView(this.loader.view).setVisibility(View.GONE);
    }
    if (this.result.secondCount > 0)
    {
      WeShopUserInfoView.getSecondCountView(this.loader.view).setVisibility(View.VISIBLE);
      WeShopUserInfoView.getSecondCountView(this.loader.view).setText("" + this.result.secondCount);
    }
    else
    {
      WeShopUserInfoView.getSecondCountView(this.loader.view).setVisibility(View.GONE);
    }
    if (this.result.thirdCount > 0)
    {
      WeShopUserInfoView.getThirdCountView(this.loader.view).setVisibility(View.VISIBLE);
      WeShopUserInfoView.getThirdCountView(this.loader.view).setText("" + this.result.thirdCount);
    }
    else
    {
      WeShopUserInfoView.getThirdCountView(this.loader.view).setVisibility(View.GONE);
    }
    if (this.result.fourthCount > 0)
    {
      WeShopUserInfoView.getFourthCountView(this.loader.view).setVisibility(View.VISIBLE);
      WeShopUserInfoView.getFourthCountView(this.loader.view).setText("" + this.result.fourthCount);
    }
    else
    {
      WeShopUserInfoView.getFourthCountView(this.loader.view).setVisibility(View.GONE);
    }
    if (this.result.fifthCount > 0)
    {
      WeShopUserInfoView.getFifthCountView(this.loader.view).setVisibility(View.VISIBLE);
      WeShopUserInfoView.getFifthCountView(this.loader.view).setText("" + this.result.fifthCount);
    }
    else
    {
      WeShopUserInfoView.getFifthCountView(this.loader.view).setVisibility(View.GONE);
    }
  }
}
