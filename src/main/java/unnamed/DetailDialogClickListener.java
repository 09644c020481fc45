/*
 * Turns a tap in the detail page's option dialog into an action: indexes below actionItems.size()
 * open that action item, the index equal to the size starts the view's HTML loader on a new thread
 * unless hideReload is set, and any other index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2910072.view.WeiboDetailPageView;

public final class DetailDialogClickListener
  implements DialogInterface.OnClickListener
{
  private WeiboDetailPageView view;
  private ContentResult content;
  private Context context;
  private CharSequence[] items;

  public DetailDialogClickListener(WeiboDetailPageView view, ContentResult content, Context context, CharSequence[] items)
  {
    this.view = view;
    this.content = content;
    this.context = context;
    this.items = items;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    if (which < this.content.actionItems.size())
    {
      ActionHelper.open(this.context, (ActionItem)this.content.actionItems.get(which), null);
    }
    else if ((which == this.content.actionItems.size()) && (!this.content.hideReload))
    {
      new Thread(WeiboDetailPageView.getHtmlLoader(this.view)).start();
    }
  }
}
