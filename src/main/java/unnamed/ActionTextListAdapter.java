/*
 * Binds a list of actions to small rows of title and icon for a CListGridImgTxtView. Each row's
 * text is red when its position equals the view's selected index and black otherwise. The icon
 * follows iconType. A click on the title goes to a TextItemClickListener holding that row's
 * action. Rows are recycled through a CListViewHolder kept in the view's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2910072.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ActionTextListAdapter extends BaseAdapter
{
  final CListGridImgTxtView view;

  private ArrayList items;
  private LayoutInflater inflater;

  public ActionTextListAdapter(CListGridImgTxtView view, ArrayList items)
  {
    this.view = view;
    this.items = items;
    // "layout_inflater" is the name of Context.LAYOUT_INFLATER_SERVICE, taken from the host
    // activity of the view.
    this.inflater = ((LayoutInflater)CListGridImgTxtView.getHostActivity(this.view).getSystemService("layout_inflater"));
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
    // The position doubles as the id, so ids are not stable if items change.
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CListViewHolder holder = null;
    ActionItem localActionItem = (ActionItem)this.items.get(paramInt);
    if (localActionItem == null)
      return paramView;
	// A recycled view without a holder tag is treated like a missing one and inflated fresh.
	if (paramView == null || paramView.getTag() == null){
		holder = new CListViewHolder(this);
		paramView = this.inflater.inflate(R.layout.small_list_item, null);
		holder.titleView = ((TextView)paramView.findViewById(R.id.titleTextView));
		holder.iconView = ((ImageView)paramView.findViewById(R.id.starImageView));
		paramView.setTag(holder);
	}else {
		holder = (CListViewHolder)paramView.getTag();
	}

    // Both colours are set each time because a recycled row keeps the colour of the row it showed
    // last.
    if (CListGridImgTxtView.getSelectedIndex(this.view) == paramInt)
    	holder.titleView.setTextColor(this.view.getResources().getColor(R.color.textRed));
    else
    	holder.titleView.setTextColor(this.view.getResources().getColor(R.color.textBlack));
    
    //判断图标
    if (localActionItem.iconType == 10) 
    	holder.iconView.setImageResource(R.drawable.cat_logo);
    else if (localActionItem.iconType == 11) 
    	holder.iconView.setImageResource(R.drawable.star_logo);
    else
    	holder.iconView.setImageDrawable(null);
    
    holder.titleView.setText(localActionItem.title);
    // A new listener per bind ties the click to this position's action, not to the action a
    // recycled row held before.
    TextItemClickListener listener = new TextItemClickListener(this, localActionItem);
    holder.titleView.setOnClickListener(listener);
    return paramView;
  }
}
