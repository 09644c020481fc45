package unnamed;

import android.widget.TextView;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.WeShopPersonalCenterView;

/**
 * Marks the user as having bought, updates the buy-count label and keeps the detail when one is
 * present.
 */
final class PersonalCenterPreloadUiUpdate
  implements Runnable
{
  private PersonalCenterPreloadTask task;
  private PersonalCenterResult result;

  PersonalCenterPreloadUiUpdate(PersonalCenterPreloadTask paramPersonalCenterPreloadTask, PersonalCenterResult paramPersonalCenterResult)
  {
    task = paramPersonalCenterPreloadTask;
    result = paramPersonalCenterResult;
  }

  @Override
  public final void run()
  {
	WeShopPersonalCenterView.getPersonalInfo(this.task.view).bought = true;
	TextView localTextView = WeShopPersonalCenterView.getBuyCountText(this.task.view);
    Object[] arrayOfObject = new Object[2];
    String str1 = WeShopPersonalCenterView.getActivity(this.task.view).getResources().getString(R.string.buycnt);
    arrayOfObject[0] = str1;
    // This is a post-increment: the label shows the old buyCount and the stored value rises by
    // one. Example: 4 shows " 4" and stores 5.
    str1 = " "+WeShopPersonalCenterView.getPersonalInfo(this.task.view).buyCount++;
    arrayOfObject[1] = str1;
    localTextView.setText(String.format("%s%s", arrayOfObject));
    
    String msg = WeShopPersonalCenterView.getActivity(this.task.view).getResources().getString(R.string.buyinfo);
    WeShopPersonalCenterView.getBuyInfoText(this.task.view).setText(msg);
    // A null detail leaves the earlier detail in place.
    if (this.result.detail != null)
    	WeShopPersonalCenterView.getPersonalInfo(this.task.view).detail = this.result.detail;
  }
}
