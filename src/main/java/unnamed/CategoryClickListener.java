/*
 * Handles taps on a category group in the shop category panel. A group with no children acts as a
 * leaf: it clears the title, hides the panel, stores its id as the host's category with empty
 * keywords and runs a search. For every group, the arrow icon is then set from the expanded state.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cn.zhui.client2910072.view.WeShopShopHomeView;

import java.util.ArrayList;

final class CategoryClickListener
    implements android.widget.ExpandableListView.OnGroupClickListener
{

    private ShopCategoryPanel panel;
    private ArrayList categories;

    CategoryClickListener(ShopCategoryPanel shopcategorypanel, ArrayList arraylist)
    {
        panel = shopcategorypanel;
        categories = arraylist;
    }

    public final boolean onGroupClick(ExpandableListView expandablelistview, View view, int i, long l)
    {
        CategoryGroup categorygroup = (CategoryGroup)categories.get(i);
        if(categorygroup.children.size() == 0)
        {
            WeShopShopHomeView.getTitleView(panel.hostView).setText("");
            panel.hide();
            WeShopShopHomeView.setCategoryId(panel.hostView, categorygroup.id);
            WeShopShopHomeView.setKeywords(panel.hostView, "");
            panel.hostView.search(WeShopShopHomeView.getCategoryId(panel.hostView), "", "");
        }
        // The group click listener runs before the list's own handling, so this reads the state
        // from before this tap toggles it.
        if(panel.listView.isGroupExpanded(i))
            ((ImageView)view.findViewById(R.id.category_group_arrow)).setImageResource(R.drawable.category_arrow_open);
        else
            ((ImageView)view.findViewById(R.id.category_group_arrow)).setImageResource(R.drawable.category_arrow_closed);
        // Returning false lets the list still expand or collapse the group.
        return false;
    }
}
