/*
 * Opens or closes the detail page's expand panel by starting a ScrollAnimationTask over the
 * panel's height, and turns the arrow to match. Clicks that arrive while the page reports an
 * animation in progress are ignored.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client2910072.view.WeShopDetailPageView;

public final class ProductExpandClickListener implements View.OnClickListener
{
  private WeShopDetailPageView detailView;

  public ProductExpandClickListener(WeShopDetailPageView detailView)
  {
    this.detailView = detailView;
  }

  @Override
  public final void onClick(View v)
  {
    if (!WeShopDetailPageView.isAnimating(this.detailView))
      if (WeShopDetailPageView.isCollapsed(this.detailView).booleanValue())
      {
        WeShopDetailPageView.getExpandPanel(this.detailView).setVisibility(View.VISIBLE);
        // View.setRotation exists only from API 11, so on older devices the arrow keeps its
        // orientation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
          WeShopDetailPageView.getExpandArrow(this.detailView).setRotation(180.0F);
        // Opening passes 15 as the second value and closing passes -22. In the closing branch, 360
        // degrees looks the same as 0.
        new ScrollAnimationTask(this.detailView).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandPanel(this.detailView).getHeight())), Integer.valueOf(15) });
      }
      else
      {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
          WeShopDetailPageView.getExpandArrow(this.detailView).setRotation(360.0F);
        new ScrollAnimationTask(this.detailView).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandPanel(this.detailView).getHeight())), Integer.valueOf(-22) });
      }
  }
}
