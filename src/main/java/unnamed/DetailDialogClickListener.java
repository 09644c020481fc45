package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2910072.view.WeiboDetailPageView;

/**
 * Handles a dialog choice. An index below actions.size() runs that action. The index just after
 * the actions starts the view's pending task, but only while content.done is false. Any other
 * index does nothing.
 */
public final class DetailDialogClickListener
  implements DialogInterface.OnClickListener
{
  private WeiboDetailPageView view;
  private ContentResult content;
  private Context context;
  private CharSequence[] items;

  public DetailDialogClickListener(WeiboDetailPageView paramWeiboDetailPageView, ContentResult paramContentResult, Context paramContext, CharSequence[] paramArrayOfCharSequence)
  {
    this.view = paramWeiboDetailPageView;
    this.content = paramContentResult;
    this.context = paramContext;
    this.items = paramArrayOfCharSequence;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (paramInt < this.content.actionItems.size())
    {
      ActionHelper.open(this.context, (ActionItem)this.content.actionItems.get(paramInt), null);
    }
    else if ((paramInt == this.content.actionItems.size()) && (!this.content.hideReload))
    {
      new Thread(WeiboDetailPageView.getHtmlLoader(this.view)).start();
    }
    else
    {
      CharSequence[] arrayOfCharSequence = this.items;
    }
  }
}
