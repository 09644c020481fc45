/*
 * Handles a tap on a category child: hides the panel, clears the search box and keywords, stores
 * the child's id as the category, then searches the host view by the category read back from it,
 * with empty strings for the other two arguments.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopShopHomeView;

final class ChildItemClickListener
  implements View.OnClickListener
{
  private CategoryAdapter adapter;
  private ExpandableChild child;

  ChildItemClickListener(CategoryAdapter paramCategoryAdapter, ExpandableChild paramExpandableChild)
  {
    this.adapter = paramCategoryAdapter;
    this.child = paramExpandableChild;
  }

  public final void onClick(View paramView)
  {
    this.adapter.panel.hide();
    WeShopShopHomeView.getSearchEdit(this.adapter.panel.hostView).setText("");
    WeShopShopHomeView.setCategoryId(this.adapter.panel.hostView, this.child.id);
    WeShopShopHomeView.setKeywords(this.adapter.panel.hostView, "");
    this.adapter.panel.hostView.search(WeShopShopHomeView.getCategoryId(this.adapter.panel.hostView), "", "");
  }
}
