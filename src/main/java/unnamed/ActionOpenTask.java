/*
 * Fetches an API form for an action item off the UI thread, then shows it. It either starts
 * BaseActivity with the form and the action details as extras, or binds an ActionView into a given
 * layout. The constructor creates and shows a loading dialog at once, so the task should be built
 * on the UI thread just before execute(). onPostExecute dismisses that dialog on every path.
 * doInBackground stores the fetched form in the result field, and onPostExecute reads that field
 * rather than its argument.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.component.LayoutRelative;
import cn.zhui.client2910072.view.ActionView;

public final class ActionOpenTask
  extends AsyncTask
{
  public ActionOpenTask(Context context, ActionItem actionItem, String keyword, int shareType, int openMode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params)
  {
    this.context = context;
    this.actionItem = actionItem;
    this.openMode = openMode;
    this.innerItem = innerItem;
    this.layout = layout;
    this.layoutParams = params;
    this.shareType = shareType;
    this.param = keyword;
    progressDialog = LoadingDialog.create(context);
    progressDialog.show();
  }
  
  private Context context;
  private ActionItem actionItem;
  private int openMode;
  private int shareType;
  private String param;
  private LayoutRelative layout;
  private RelativeLayout.LayoutParams layoutParams;
  private LoadingDialog progressDialog;
  private ApiFormList result;
  private InnerItem innerItem;
  private Intent intent;

  private ApiFormList loadInBackgroundResult()
  {
    try
    {
      // The request parameter is the action's own parameter with the keyword appended by string
      // concatenation. A failed fetch is printed and leaves result null, which onPostExecute
      // reports as a load error.
      result = NetUtil.fetchApiForm(context, actionItem.zid, actionItem.actionId, actionItem.sourceId, actionItem.actionParam + param, actionItem, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return result;
  }

  protected final Object doInBackground(Object[] params)
  {
    return loadInBackgroundResult();
  }

  protected final void onPostExecute(Object result)
  {
    ApiFormList list = (ApiFormList)result;
    if (this.result != null)
    {
      if (this.result.status.success)
      {
        // openMode picks the path: 0 starts the activity, 1 starts it for a result, and any other
        // non-negative value builds the intent without starting anything. A negative value embeds
        // an ActionView in layout instead.
        if (openMode >= 0)
        {
          intent = new Intent(context, BaseActivity.class);
          intent.putExtra("ApiFormShowList", this.result);
          intent.putExtra("ActionItem", actionItem);
          intent.putExtra("ZID", actionItem.zid);
          intent.putExtra("ActionID", actionItem.actionId);
          intent.putExtra("SourceID", actionItem.sourceId);
          intent.putExtra("ActionParam", actionItem.actionParam);
          intent.putExtra("InnerItem", innerItem);
          intent.putExtra("ShareType", shareType);
          if (!actionItem.keepHistory) {
            // The screen is dropped once the user leaves it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          }
          if (openMode == 0)
          {
            context.startActivity(intent);
          } else if (openMode == 1)
          {
            ((Activity)context).startActivityForResult(intent, 60234);
          }
        } else
        {
          ActionView actionView = new ActionView(context);
          actionView.setLayoutParams(layoutParams);
          // bind takes a BaseActivity, so the embedded path needs a context that is one.
          actionView.bind((BaseActivity)context, actionItem, this.result, 0);
          layout.addView(actionView);
        }
      } else
      {
        ActionHelper.showMessage((Activity)context, this.result.status.message, this.result.status);
      }
    } else
    {
      ActionHelper.showMessage((Activity)context, context.getString(R.string.CMSG_LOAD_WEBPAGE_ERROR), null);
    }
    progressDialog.dismiss();
    super.onPostExecute(list);
  }
}
