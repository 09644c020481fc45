/*
 * Marks the selected grid row with the row_selected color and returns the previously selected row
 * to row_odd.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2910072.view.CListGridView;

public final class ItemSelectionHighlighter
  implements AdapterView.OnItemSelectedListener
{
  private CListGridView list;
  private int defaultColor;
  private View selectedView;

  public ItemSelectionHighlighter(CListGridView view)
  {
    this.list = view;
    this.defaultColor = 0;
    this.selectedView = null;

  }

  public final void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    try
    {
      // The first selection has nothing to restore. The initial 0 is never applied, because
      // defaultColor becomes row_odd before any later restore.
      if (this.selectedView != null)
        this.selectedView.setBackgroundColor(this.defaultColor);
      this.defaultColor = this.list.getResources().getColor(R.color.row_odd);
      this.selectedView = view;
      view.setBackgroundColor(view.getResources().getColor(R.color.row_selected));
    }
    catch (Exception e)
    {
    }
  }

  public final void onNothingSelected(AdapterView parent)
  {
    // The reference is kept, so the next selection restores this same view again.
    if (this.selectedView != null)
    {
	  this.selectedView.setBackgroundColor(this.defaultColor);
    }
  }
}
