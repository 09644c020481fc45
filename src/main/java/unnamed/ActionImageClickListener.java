/*
 * Opens the image dialog activity when a form entry's image is tapped, passing the entry's source
 * id as the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.ImageViewDialogActivity;
import cn.zhui.client2910072.view.ActionView;

public final class ActionImageClickListener
  implements View.OnClickListener
{
  private ActionView actionView;
  private ActionEntry item;
  
  public ActionImageClickListener(ActionView actionView, ActionEntry item)
  {
    this.actionView = actionView;
    this.item = item;
  }
  
  public final void onClick(View view)
  {
    // Both the intent and startActivity use the action view's activity, so the dialog opens on top
    // of that screen.
    Intent intent = new Intent(ActionView.getActivity(this.actionView), ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.item.sourceId);
    ActionView.getActivity(this.actionView).startActivity(intent);
  }
}
