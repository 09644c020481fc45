/*
 * Loads a module page in the background, then either opens it in BaseActivity or embeds it as a
 * ModulePageView. The constructor creates and shows a loading dialog, so construction belongs on
 * the UI thread, and onPostExecute dismisses that dialog on every path. doInBackground fetches
 * using the action's module id and its parameter followed by the extra string. Failures are shown
 * as a message, with the context cast to Activity; the embed path casts it to BaseActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.component.LayoutRelative;
import cn.zhui.client2910072.view.ModulePageView;

public final class ModulePageTask extends AsyncTask
{
  private Context context;
  /**
   * 0 starts the activity and 1 starts it for a result; any negative value embeds the page in the
   * container. Other positive values build the intent but start nothing.
   */
  private int launchMode;
  private ActionItem actionItem;
  private InnerItem innerItem;
  private LoadingDialog loadingDialog;
  private Intent intent;
  private RelativeLayout.LayoutParams layoutParams;
  private LayoutRelative container;
  private String extraParam;
  private ModulePage resultItem;

  public ModulePageTask(Context paramContext, ActionItem paramActionItem, String paramString, int paramInt, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
  {
    this.context = paramContext;
    this.actionItem = paramActionItem;
    this.launchMode = paramInt;
    this.innerItem = paramInnerItem;
    this.container = paramLayoutRelative;
    this.layoutParams = paramLayoutParams;
    this.extraParam = paramString;
    this.loadingDialog = LoadingDialog.create(paramContext);
    this.loadingDialog.show();
  }

  private ModulePage loadModulePage()
  {
    try
    {
      // The extra string is appended as is, e.g. "a=1" plus "&p=2" gives "a=1&p=2".
      this.resultItem = NetUtil.loadModulePage(this.context, this.actionItem.moduleId, this.actionItem.actionParam + this.extraParam);
    }
    catch (Exception localException)
    {
      // The failure is only printed; resultItem stays null, and onPostExecute shows the generic
      // load error.
      localException.printStackTrace();
    }
    return this.resultItem;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return loadModulePage();
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    ModulePage localModulePage = (ModulePage)paramObject;
    // Tests the field rather than the passed result; both hold the same object.
    if (this.resultItem != null)
    {
      if (this.resultItem.result.success)
      {
        // a negative launch mode embeds the page into the container instead of starting an activity
        if (this.launchMode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("ModulePage", this.resultItem);
          this.intent.putExtra("ActionItem", this.actionItem);
          this.intent.putExtra("ZID", this.actionItem.zid);
          this.intent.putExtra("ActionID", this.actionItem.actionId);
          this.intent.putExtra("SourceID", this.actionItem.sourceId);
          this.intent.putExtra("ActionParam", this.actionItem.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // setFlags replaces any flags with NO_HISTORY when the action keeps no history, so the
          // opened activity is not kept once the user leaves it.
          if (!this.actionItem.keepHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          if (this.launchMode == 0)
            this.context.startActivity(this.intent);
          else if (this.launchMode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          ModulePageView localModulePageView = new ModulePageView(this.context);
          localModulePageView.setLayoutParams(this.layoutParams);
          // Binding requires the context to be a BaseActivity.
          localModulePageView.bind((BaseActivity)this.context, this.actionItem, this.resultItem);
          this.container.addView(localModulePageView);
        }
      }
      else
      {
        ActionHelper.showMessage((Activity)this.context, this.resultItem.result.message, this.resultItem.result);
      }
    }
    else
    {
      // With no result at all, a generic error string is shown and no result object is passed.
      ActionHelper.showMessage((Activity)this.context, this.context.getString(R.string.CMSG_LOAD_WEBPAGE_ERROR), null);
    }
    // Reached on every path, so the dialog shown in the constructor is always dismissed.
    this.loadingDialog.dismiss();
    super.onPostExecute(localModulePage);
  }
}
