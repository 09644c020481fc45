/*
 * Posted to the view's handler after ActionLoader gets a failing status. It shows the result on
 * the action view, then marks the view ready.
 */
package unnamed;

import cn.zhui.client2910072.view.ActionView;

final class ResultDisplayRunnable
  implements Runnable
{
  private ActionLoader owner;
  private ContentResult result;
  
  ResultDisplayRunnable(ActionLoader owner, ContentResult result)
  {
    this.owner = owner;
    this.result = result;
  }
  
  public final void run()
  {
    this.owner.actionView.showResult(this.result);
    ActionView.setReady(this.owner.actionView, Boolean.valueOf(true));
  }
}
