package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.WeShopPayActivity;

public final class WeShopPayResultHandler extends Handler
{
  private WeShopPayActivity activity;

  public WeShopPayResultHandler(WeShopPayActivity activity)
  {
    this.activity = activity;
  }

  public final void handleMessage(Message msg)
  {
    try
    {
      String str2 = (String)msg.obj;
      switch (msg.what)
      {
      case 1:
        this.activity.dismissLoading();
        try
        {
          // extracts the "{...}" status block that follows "resultStatus="
          String str4 = "resultStatus=";
          int j = str2.indexOf(str4);
          int k = str4.length() + j;
          int m = str2.indexOf("}", k);
          String str5 = str2.substring(k, m + 1);
          if (new PayStatusParser(str2).parse(WeShopPayActivity.getPayResponse(this.activity).code) == 1)
          {
            Activity localActivity2 = this.activity;
            String str6 = this.activity.getString(R.string.dialog_title);
            String str7 = this.activity.getResources().getString(R.string.pay_finish_confirm);
            NetUtil.showDialog(localActivity2, str6, str7, 17301543);
            break;
          }
          if (str5.equals("{9000}"))
          {
            if (WeShopPayActivity.getRequestCode(this.activity) != 60235)
              this.activity.setResult(1);
            else
              this.activity.setResult(60235);
            this.activity.finish();
            Intent localIntent1 = new Intent(this.activity.getBaseContext(), BaseActivity.class);
            ActionItem localActionItem1 = new ActionItem();
            localActionItem1.type = 200003;
            localIntent1.putExtra("buyok", true);
            localIntent1.putExtra("toUID", WeShopPayActivity.getToUid(this.activity));
            localIntent1.putExtra("ActionItem", localActionItem1);
            this.activity.startActivityForResult(localIntent1, 60234);
            break;
          }
          NetUtil.showDialog(this.activity, this.activity.getString(R.string.dialog_title), this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + str5.substring(1, -1 + str5.length()), "string", this.activity.getPackageName())), R.drawable.icon_alert);
          break;
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
          Activity localActivity1 = this.activity;
          String str3 = this.activity.getString(R.string.dialog_title);
          NetUtil.showDialog(localActivity1, str3, str2, R.drawable.icon_alert);
          break;
        }
      default:
        break;
      }
      super.handleMessage(msg);
    }
    catch (Exception localException1)
    {
      localException1.printStackTrace();
    }
  }
}
