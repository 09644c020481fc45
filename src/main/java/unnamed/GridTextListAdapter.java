/*
 * Fills a list with one text row per action item, reusing each row's view holder to set the title,
 * its color and an icon. The row at the view's selected index is red and the others are black. A
 * click on a title passes that row's action item to a new click listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2910072.view.CListGridView;

import java.util.ArrayList;

public final class GridTextListAdapter extends BaseAdapter
{
  final CListGridView view;

  private ArrayList items;
  private LayoutInflater inflater;

  public GridTextListAdapter(CListGridView view, ArrayList items)
  {
    this.view = view;
    this.items = items;
    // "layout_inflater" is the system service name for LayoutInflater, looked up on the host
    // activity.
    this.inflater = ((LayoutInflater)CListGridView.getHostActivity(this.view).getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CListViewHolder holder = null;
    ActionItem localActionItem = (ActionItem)this.items.get(paramInt);
    // A null item returns the given view unchanged, which may be null.
    if (localActionItem == null)
      return paramView;
	// A recycled view without a tag is inflated again, so the holder cast below only sees views
	// this adapter has tagged.
	if (paramView == null || paramView.getTag() == null){
		holder = new CListViewHolder(this);
		paramView = this.inflater.inflate(R.layout.small_list_item, null);
		holder.titleView = ((TextView)paramView.findViewById(R.id.titleTextView));
		holder.iconView = ((ImageView)paramView.findViewById(R.id.starImageView));
		paramView.setTag(holder);
	}else {
		holder = (CListViewHolder)paramView.getTag();
	}

    // The color is set on every bind because recycled rows keep their old color. With selected
    // index 2, row 2 turns red and any other reused row is reset to black.
    if (CListGridView.getSelectedIndex(this.view) == paramInt)
    	holder.titleView.setTextColor(this.view.getResources().getColor(R.color.textRed));
    else
    	holder.titleView.setTextColor(this.view.getResources().getColor(R.color.textBlack));
    
    //判断图标
    if (localActionItem.iconType == 10) 
    	holder.iconView.setImageResource(R.drawable.cat_logo);
    else if (localActionItem.iconType == 11) 
    	holder.iconView.setImageResource(R.drawable.star_logo);
    
    holder.titleView.setText(localActionItem.title);
    GridItemClickListener listener = new GridItemClickListener(this, localActionItem);
    // The listener is on the title view, so only taps on the title text trigger it.
    holder.titleView.setOnClickListener(listener);
    return paramView;
  }
}
