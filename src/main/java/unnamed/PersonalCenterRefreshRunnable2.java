/*
 * Runnable that calls the personal center view's refresh for the view it was built with, the same
 * as PersonalCenterRefreshTask.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshRunnable2
  implements Runnable
{
  private WeShopPersonalCenterView view;
  public PersonalCenterRefreshRunnable2(WeShopPersonalCenterView view)
  {
  	this.view=view;
  }
  

  @Override
  public final void run()
  {
    WeShopPersonalCenterView.refresh(view);
  }
}
