/*
 * Maps a dialog choice to an outcome by its position. Indexes below the number of action items
 * open that action. The next index reloads the form unless hideReload is set. The last option
 * closes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.ActionView;

public final class ChoiceClickListener
  implements DialogInterface.OnClickListener
{
  private ActionView actionView;
  private ContentResult result;
  private CharSequence[] options;
  
  public ChoiceClickListener(ActionView actionView, ContentResult result, CharSequence[] options)
  {
    this.actionView = actionView;
    this.result = result;
    this.options = options;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    if (which < this.result.actionItems.size())
    {
      ActionHelper.open(ActionView.getActivity(this.actionView), (ActionItem)this.result.actionItems.get(which), null);
    }
    else if ((which == this.result.actionItems.size()) && (!this.result.hideReload))
    {
      ActionView.getLoadingDialog(this.actionView).show();
      // A reload shows the loading dialog and reruns the view's load runnable on a new thread.
      new Thread(ActionView.getLoadRunnable(this.actionView)).start();
    }
    else if (which == this.options.length - 1)
    {
      ActionView.getActivity(this.actionView).finish();
    }
  }
}
