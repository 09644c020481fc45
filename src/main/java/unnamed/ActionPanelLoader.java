/*
 * Builds the form screen inside the action view. In layout mode 0 it adds one view per entry, in
 * entry order, and then a right-aligned row with one button per action item. Any other mode hands
 * the whole form to the view's addPanel. Afterwards it starts the form's action and marks the view
 * ready. If the view holds a deferred activity result, it replays that result through
 * onActivityResult and clears the pending flag. The replay comes last, so the result reaches a
 * fully built form.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.zhui.client2910072.view.ActionView;

import java.util.ArrayList;

public final class ActionPanelLoader
  implements Runnable
{
  final ActionView actionView;
  
  public ActionPanelLoader(ActionView actionView)
  {
    this.actionView = actionView;
  }
  
  public final void run()
  {
    if (ActionView.getApiForm(this.actionView).layoutMode == 0)
    {
      int size = ActionView.getApiForm(this.actionView).entries.size();
      for (int i = 0; i < size; i++) {
        try
        {
          ActionView.addEntryView(this.actionView, ActionView.getContainer(this.actionView), (ActionEntry)ActionView.getApiForm(this.actionView).entries.get(i), i);
        }
        catch (Exception e)
        {
          // an entry that fails to render is skipped
        }
      }
      ActionView.finishLayout(this.actionView);
      LinearLayout layout = new LinearLayout(ActionView.getActivity(this.actionView));
      layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
      layout.setOrientation(LinearLayout.HORIZONTAL);
      layout.setGravity(Gravity.TOP | Gravity.RIGHT);
      // Without any action items, the button row is never added to the container.
      if ((ActionView.getApiForm(this.actionView).actionItems != null) && (ActionView.getApiForm(this.actionView).actionItems.size() > 0)) {
        for (int i = 0; i < ActionView.getApiForm(this.actionView).actionItems.size(); i++)
        {
          Button button = new Button(ActionView.getActivity(this.actionView));
          button.setBackgroundResource(R.drawable.form_button_bg);
          button.setTextColor(this.actionView.getResources().getColor(R.color.form_button_text));
          button.setText(((ActionItem)ActionView.getApiForm(this.actionView).actionItems.get(i)).title);
          button.setTextSize(20.0F);
          // Padding and the margins below are raw pixels, so they do not scale with screen
          // density. The text size of 20 is in scaled pixels.
          button.setPadding(60, 15, 60, 15);
          ActionItem actionItem = (ActionItem)ActionView.getApiForm(this.actionView).actionItems.get(i);
          // All buttons share one entry list reference, so a tap passes the entries as they stand
          // at click time.
          ArrayList entries = ActionView.getApiForm(this.actionView).entries;
          button.setOnClickListener(new ActionPanelClickListener(this, actionItem, entries));
          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
          layoutParams.setMargins(0, 20, 8, 0);
          layout.addView(button, layoutParams);
          // Removing the row before adding it keeps it attached only once. After the loop, it sits
          // at the end of the container and holds every button.
          ActionView.getContainer(this.actionView).removeView(layout);
          ActionView.getContainer(this.actionView).addView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
      }
    }
    else
    {
      ActionView.addPanel(this.actionView, ActionView.getContainer(this.actionView), ActionView.getApiForm(this.actionView));
    }
    ActionView.getActivity(this.actionView).startAction(ActionView.getApiForm(this.actionView).actionId, null);
    ActionView.setReady(this.actionView, Boolean.valueOf(true));
    if (ActionView.hasDeferredResult(this.actionView))
    {
      this.actionView.onActivityResult(ActionView.getRequestCode(this.actionView), ActionView.getResultCode(this.actionView), ActionView.getResultIntent(this.actionView));
      ActionView.setPending(this.actionView, Boolean.valueOf(false));
    }
  }
}
