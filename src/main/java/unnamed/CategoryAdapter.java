/*
 * Feeds a two-level list in which each entry of groups is a CategoryGroup whose children list
 * holds ExpandableChild rows. Group and child rows are inflated once, their views cached in a
 * holder stored as the row's tag, and rebound on reuse. Tapping a child hands that child to
 * ChildItemClickListener, which hides the owning panel and searches by the child's id. Positions
 * double as ids, and hasStableIds reports false to match.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;

import java.util.ArrayList;

final class CategoryAdapter extends BaseExpandableListAdapter
{
  /**
   * Package-visible so ChildItemClickListener can reach the panel and its hostView.
   */
  final ShopCategoryPanel panel;
  private BaseActivity activity;
  private ArrayList groups = new ArrayList();
  private LayoutInflater inflater;

  public CategoryAdapter(ShopCategoryPanel paramShopCategoryPanel, BaseActivity paramBaseActivity, ArrayList paramArrayList)
  {
    this.panel = paramShopCategoryPanel;
    this.activity = paramBaseActivity;
    // The caller's list is kept by reference, not copied, so the adapter reads whatever that list
    // holds at each call.
    this.groups = paramArrayList;
    this.inflater = LayoutInflater.from(this.activity);
  }

  public final Object getChild(int groupPosition, int childPosition)
  {
    // Both indexes come from the list view; an index outside either list throws from
    // ArrayList.get.
    return (ExpandableChild)((CategoryGroup)this.groups.get(groupPosition)).children.get(childPosition);
  }

  public final long getChildId(int groupPosition, int childPosition)
  {
    return childPosition;
  }

  public final int getChildrenCount(int groupPosition)
  {
    return ((CategoryGroup)this.groups.get(groupPosition)).children.size();
  }

  public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View paramView, ViewGroup parent)
  {
    ChildViewHolder localChildViewHolder;
    // A null view means there is nothing to recycle: inflate the row, look the title up once and
    // keep it in the holder tag for later binds.
    if (paramView == null)
    {
      localChildViewHolder = new ChildViewHolder(this.panel);
      paramView = this.inflater.inflate(R.layout.category_child_item, null);
      localChildViewHolder.title = ((TextView)paramView.findViewById(R.id.pay_method_label));
      paramView.setTag(localChildViewHolder);
    }
    else
    {
      localChildViewHolder = (ChildViewHolder)paramView.getTag();
    }
    ExpandableChild localExpandableChild = (ExpandableChild)((CategoryGroup)this.groups.get(groupPosition)).children.get(childPosition);
    // A null or empty name leaves the title untouched, so a recycled row keeps the text of the
    // child it showed before.
    if ((localExpandableChild.name != null) && (!localExpandableChild.name.equals("")))
      localChildViewHolder.title.setText(localExpandableChild.name);
    // A new listener is bound on every call, so a recycled row always opens the child it currently
    // shows.
    paramView.setOnClickListener(new ChildItemClickListener(this, localExpandableChild));
    return paramView;
  }

  public final Object getGroup(int groupPosition)
  {
    return (CategoryGroup)this.groups.get(groupPosition);
  }

  public final int getGroupCount()
  {
    return this.groups.size();
  }

  public final long getGroupId(int groupPosition)
  {
    return groupPosition;
  }

  public final View getGroupView(int groupPosition, boolean isExpanded, View paramView, ViewGroup parent)
  {
    GroupViewHolder localGroupViewHolder;
    if (paramView == null)
    {
      localGroupViewHolder = new GroupViewHolder(this.panel);
      paramView = this.inflater.inflate(R.layout.category_group_item, null);
      localGroupViewHolder.title = ((TextView)paramView.findViewById(R.id.pay_method_label));
      localGroupViewHolder.indicator = ((ImageView)paramView.findViewById(R.id.category_group_arrow));
      paramView.setTag(localGroupViewHolder);
    }
    else
    {
      localGroupViewHolder = (GroupViewHolder)paramView.getTag();
    }
    CategoryGroup localCategoryGroup = (CategoryGroup)this.groups.get(groupPosition);
    // A group with no children uses INVISIBLE rather than GONE for its indicator, so the title
    // stays in the same place as in groups that expand.
    if (localCategoryGroup.children.size() == 0)
      localGroupViewHolder.indicator.setVisibility(View.INVISIBLE);
    else
      localGroupViewHolder.indicator.setVisibility(View.VISIBLE);
    if ((localCategoryGroup.name != null) && (!localCategoryGroup.name.equals("")))
      localGroupViewHolder.title.setText(localCategoryGroup.name);
    return paramView;
  }

  public final boolean hasStableIds()
  {
    return false;
  }

  public final boolean isChildSelectable(int groupPosition, int childPosition)
  {
    return true;
  }
}
