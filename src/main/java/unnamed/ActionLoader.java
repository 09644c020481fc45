/*
 * Loads an action's form for the action view, using the zid, action id, source id and parameter of
 * the view's action item. The loading dialog is dismissed on every path, whether the load
 * succeeds, fails or throws. A failing status is shown through ResultDisplayRunnable and an
 * exception through FormLoadErrorRunnable, both posted to the view's handler. Success is reported
 * to the view directly.
 */
package unnamed;

import cn.zhui.client2910072.view.ActionView;

public final class ActionLoader
  implements Runnable
{
  final ActionView actionView;
  
  public ActionLoader(ActionView actionView)
  {
    this.actionView = actionView;
  }
  
  public final void run()
  {
    try
    {
      ActionView.setContentResult(this.actionView, NetUtil.fetchApiForm(ActionView.getActivity(this.actionView), ActionView.getActionItem(this.actionView).zid, ActionView.getActionItem(this.actionView).actionId, ActionView.getActionItem(this.actionView).sourceId, ActionView.getActionItem(this.actionView).actionParam, ActionView.getActionItem(this.actionView), false));
      ActionView.getLoadingDialog(this.actionView).dismiss();
      if (!ActionView.getApiForm(this.actionView).status.success)
      {
        ContentResult result = ActionView.getApiForm(this.actionView).status;
        this.actionView.handler.post(new ResultDisplayRunnable(this, result));
        return;
      }
      // On success, the view is told of the load before it is marked ready.
      ActionView.onLoadSuccess(this.actionView);
      ActionView.setReady(this.actionView, Boolean.valueOf(true));
      return;
    }
    catch (Exception e)
    {
      ActionView.getLoadingDialog(this.actionView).dismiss();
      this.actionView.handler.post(new FormLoadErrorRunnable(this, e));
    }
  }
}
