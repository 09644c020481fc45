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

  /**
   * Clears the previous highlight before marking the new view. Its colour is read after the clear,
   * so the first clear falls back to 0.
   */
  public final void onItemSelected(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    try
    {
      if (this.selectedView != null)
        this.selectedView.setBackgroundColor(this.defaultColor);
      this.defaultColor = this.list.getResources().getColor(R.color.row_odd);
      this.selectedView = paramView;
      // Any failure is swallowed, so the highlight may simply stay unchanged.
      paramView.setBackgroundColor(paramView.getResources().getColor(R.color.row_selected));
    }
    catch (Exception localException)
    {
    }
  }

  public final void onNothingSelected(AdapterView paramAdapterView)
  {
    if (this.selectedView != null)
    {
	  this.selectedView.setBackgroundColor(this.defaultColor);
    }
  }
}
