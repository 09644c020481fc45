/*
 * When run, sets the personal center view's tip view to GONE, which hides it and frees the layout
 * space it took.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

public final class HideTipRunnable
  implements Runnable
{
  private WeShopPersonalCenterView view;
  public HideTipRunnable(WeShopPersonalCenterView view)
  {
  	this.view=view;
  }

  @Override
  public final void run()
  {
    WeShopPersonalCenterView.getTipView(view).setVisibility(View.GONE);
  }
}
