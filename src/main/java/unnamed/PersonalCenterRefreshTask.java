/*
 * Runnable that only calls the personal center view's refresh for the view given to its
 * constructor.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask
  implements Runnable
{
  private WeShopPersonalCenterView view;
  public PersonalCenterRefreshTask(WeShopPersonalCenterView view)
  {
  	this.view=view;
  }
  

  @Override
  public final void run()
  {
    WeShopPersonalCenterView.refresh(view);
  }
}
