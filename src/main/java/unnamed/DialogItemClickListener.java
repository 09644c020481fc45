package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2910072.view.CListGridView;

public final class DialogItemClickListener
 implements DialogInterface.OnClickListener
{
  private CListGridView view;
  private ContentResult result;
  private Context context;
  private CharSequence[] items;

  public DialogItemClickListener(CListGridView paramCListGridView, ContentResult paramContentResult, Context paramContext, CharSequence[] paramArrayOfCharSequence)
  {
    this.view = paramCListGridView;
    this.result = paramContentResult;
    this.context = paramContext;
    this.items = paramArrayOfCharSequence;
  }

  /**
   * Indexes below the action count open that action. The index just after them loads more, but
   * only while the result is unfinished. Any other index does nothing.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (paramInt < this.result.actions.size())
    {
      ActionHelper.open(this.context, (ActionItem)this.result.actions.get(paramInt), null);
      return;
    }
    else if ((paramInt == this.result.actions.size()) && (!this.result.finished))
    {
      // No progress dialog is shown for this load.
      new Thread(CListGridView.getLoadTask(this.view)).start();
    }
    else
    {
      CharSequence[] items = this.items;
      return;
    }
  }
}
