/*
 * Receives activity results for an action view. When isBusy reports true, the result goes straight
 * to the view. Otherwise it is stored on the view and marked pending.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client2910072.view.ActionView;

public final class ActivityResultHandler
  implements ActivityResultListener
{
  private ActionView actionView;
  
  public ActivityResultHandler(ActionView actionView)
  {
    this.actionView = actionView;
  }
  
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Every result code but RESULT_OK is ignored.
    if (resultCode == Activity.RESULT_OK)
    {
      if (!ActionView.isBusy(this.actionView))
      {
        // keep the result until the view can deliver it
        ActionView.setRequestCode(this.actionView, requestCode);
        ActionView.setResultCode(this.actionView, resultCode);
        ActionView.setResultIntent(this.actionView, data);
        // ActionPanelLoader later reads a request code, result code and intent back from the view
        // and replays them once the form is built.
        ActionView.setPending(this.actionView, Boolean.valueOf(true));
      }
      else
      {
        ActionView.setPending(this.actionView, Boolean.valueOf(false));
        this.actionView.onActivityResult(requestCode, resultCode, data);
      }
    }
  }
}
