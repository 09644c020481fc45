/*
 * Fetches the latest messages in the background while a loading dialog shows. On completion it
 * either starts a BaseActivity carrying the result and the action's fields as extras or, for a
 * negative open mode, adds a WeShopMessageLastListView with the result into the given container. A
 * failed status shows the server's message, and a null result shows the generic load error. The
 * dialog is dismissed after whichever branch runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.component.LayoutRelative;
import cn.zhui.client2910072.view.WeShopMessageLastListView;

public final class LoadMessageTask extends AsyncTask
{
  private LoadingDialog dialog;
  private Context context;
  private ActionItem action;
  private int openMode;
  private MessageLoadResult result;
  private Intent intent;
  private InnerItem innerItem;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;

  public LoadMessageTask(Context paramContext, ActionItem paramActionItem, int paramInt, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
  {
    this.context = paramContext;
    this.action = paramActionItem;
    this.openMode = paramInt;
    this.innerItem = paramInnerItem;
    this.container = paramLayoutRelative;
    this.layoutParams = paramLayoutParams;
    // The dialog is shown as soon as the task is constructed, before execute is called, so the
    // constructor has to run on the UI thread.
    this.dialog = LoadingDialog.create(paramContext);
    this.dialog.show();
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return loadMessages();
  }

  private MessageLoadResult loadMessages()
  {
    try
    {
      this.result = NetUtil.getLastMessages(this.context, 20, 1);
    }
    catch (Exception localException)
    {
      // Any exception leaves result unassigned, which is null on a fresh task, so onPostExecute
      // shows the load error.
      localException.printStackTrace();
    }
    return this.result;
  }

  protected final void onPostExecute(Object paramObject)
  {
    MessageLoadResult localMessageLoadResult = (MessageLoadResult)paramObject;
    if (localMessageLoadResult != null)
    {
      if (localMessageLoadResult.status.success)
      {
        // Open mode 0 calls startActivity. Mode 1 calls startActivityForResult with request code
        // 60234, which UserInfoActivityResultListener checks, and it needs the context to be an
        // Activity. Other non-negative modes build the intent without starting it.
        if (this.openMode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("LastMsgItemInfo", this.result);
          this.intent.putExtra("ActionItem", this.action);
          this.intent.putExtra("ZID", this.action.zid);
          this.intent.putExtra("ActionID", this.action.actionId);
          this.intent.putExtra("SourceID", this.action.sourceId);
          this.intent.putExtra("ActionParam", this.action.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // Intent.FLAG_ACTIVITY_NO_HISTORY
          if (!this.action.keepHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          if (this.openMode == 0)
            this.context.startActivity(this.intent);
          else if (this.openMode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          // A negative mode shows the messages inline, and the context must be a BaseActivity for
          // the cast passed to setData.
          WeShopMessageLastListView localWeShopMessageLastListView = new WeShopMessageLastListView(this.context);
          localWeShopMessageLastListView.setLayoutParams(this.layoutParams);
          localWeShopMessageLastListView.setData((BaseActivity)this.context, this.result);
          this.container.addView(localWeShopMessageLastListView);
        }
      }
      else
      {
        ActionHelper.showMessage((Activity)this.context, localMessageLoadResult.status.message, localMessageLoadResult.status);
      }
    }
    else
    {
      ActionHelper.showMessage((Activity)this.context, this.context.getString(R.string.CMSG_LOAD_WEBPAGE_ERROR), null);
    }
    this.dialog.dismiss();
    super.onPostExecute(localMessageLoadResult);
  }
}
