/*
 * Updates the personal center after the buy info loads. It marks the personal info as bought,
 * fills the buy count and buy info texts from string resources, and keeps the result's detail when
 * one is present.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.WeShopPersonalCenterView;

final class PersonalCenterPreloadUiUpdate
  implements Runnable
{
  private PersonalCenterPreloadTask task;
  private PersonalCenterResult result;

  PersonalCenterPreloadUiUpdate(PersonalCenterPreloadTask task, PersonalCenterResult result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
	WeShopPersonalCenterView.getPersonalInfo(this.task.view).bought = true;
	TextView buyCountText = WeShopPersonalCenterView.getBuyCountText(this.task.view);
    String prefix = WeShopPersonalCenterView.getActivity(this.task.view).getResources().getString(R.string.buycnt);
    // The post-increment puts the stored buyCount into the text and then raises the stored value
    // by one. For example, a stored 4 shows as the prefix plus " 4" and leaves 5 stored.
    String count = " "+WeShopPersonalCenterView.getPersonalInfo(this.task.view).buyCount++;
    buyCountText.setText(String.format("%s%s", prefix, count));
    
    String msg = WeShopPersonalCenterView.getActivity(this.task.view).getResources().getString(R.string.buyinfo);
    WeShopPersonalCenterView.getBuyInfoText(this.task.view).setText(msg);
    if (this.result.detail != null)
    	WeShopPersonalCenterView.getPersonalInfo(this.task.view).detail = this.result.detail;
  }
}
