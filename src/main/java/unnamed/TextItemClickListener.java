/*
 * Tap handler for a text entry. It makes the entry's action item the image-and-text view's
 * selected action, then reloads that view. The selection is set first, so the new action is
 * already in place when the reload runs.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CListGridImgTxtView;

/**
 * 文字的点击事件
 * 选中该项并重新加载
 */
final class TextItemClickListener
 implements View.OnClickListener
{
  private ActionTextListAdapter adapter;
  private ActionItem item;

  TextItemClickListener(ActionTextListAdapter adapter, ActionItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view)
  {
    CListGridImgTxtView.setSelectedAction(adapter.view, item);
    CListGridImgTxtView.reload(adapter.view);
  }
}
