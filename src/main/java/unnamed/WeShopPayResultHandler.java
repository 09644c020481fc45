/*
 * Handles payment results posted to the pay activity. A message with what 1 carries the result
 * string, which leads to one of three outcomes: a finish-confirm dialog, success navigation, or an
 * error dialog chosen by status code. Every message then goes on to the base Handler.
 */
package unnamed;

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
      String result = (String)msg.obj;
      switch (msg.what)
      {
      case 1:
        this.activity.dismissLoading();
        try
        {
          // extracts the "{...}" status block that follows "resultStatus="
          String prefix = "resultStatus=";
          // For "resultStatus={9000};..." the prefix sits at 0 and is 13 characters long, so start
          // is 13, and the status runs through the first "}" to give "{9000}". A missing closing
          // brace makes the end 0, so substring throws into the inner catch.
          int start = prefix.length() + result.indexOf(prefix);
          String status = result.substring(start, result.indexOf("}", start) + 1);
          // A parser result of 1 against the activity's pay response code wins: only the
          // finish-confirm dialog is shown.
          if (new PayStatusParser(result).parse(WeShopPayActivity.getPayResponse(this.activity).code) == 1)
          {
            NetUtil.showDialog(this.activity, this.activity.getString(R.string.dialog_title), this.activity.getResources().getString(R.string.pay_finish_confirm), 17301543);
            break;
          }
          if (status.equals("{9000}"))
          {
            // Result 60235 is returned when the activity was started with request code 60235; any
            // other request gets result 1.
            if (WeShopPayActivity.getRequestCode(this.activity) != 60235)
              this.activity.setResult(1);
            else
              this.activity.setResult(60235);
            this.activity.finish();
            // After finishing, a BaseActivity is started under request 60234 with an ActionItem of
            // type 200003, the buyok flag and the toUID extra.
            Intent intent = new Intent(this.activity.getBaseContext(), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.type = 200003;
            intent.putExtra("buyok", true);
            intent.putExtra("toUID", WeShopPayActivity.getToUid(this.activity));
            intent.putExtra("ActionItem", actionItem);
            this.activity.startActivityForResult(intent, 60234);
            break;
          }
          // Other statuses show the string resource named alpay_error_ plus the code inside the
          // braces, e.g. {6001} looks up alpay_error_6001. An unknown name gives id 0, and
          // getString(0) throws into the catch.
          NetUtil.showDialog(this.activity, this.activity.getString(R.string.dialog_title), this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + status.substring(1, -1 + status.length()), "string", this.activity.getPackageName())), R.drawable.icon_alert);
          break;
        }
        catch (Exception e)
        {
          e.printStackTrace();
          // Any parse or lookup failure, including a null result, shows the raw result text
          // instead.
          NetUtil.showDialog(this.activity, this.activity.getString(R.string.dialog_title), result, R.drawable.icon_alert);
          break;
        }
      default:
        break;
      }
      super.handleMessage(msg);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
