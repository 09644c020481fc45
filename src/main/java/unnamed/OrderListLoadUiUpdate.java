/*
 * Applies a loaded order page to the personal center. It filters out entries without goods,
 * records the current and total page numbers and marks whether this is the last page. It then
 * dismisses the progress dialog and either appends the page to the list or replaces the list.
 * Finally it shows the list or the empty view depending on the list size.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

final class OrderListLoadUiUpdate
  implements Runnable
{
  private OrderListLoadTask task;
  private OrderListPageResult result;

  OrderListLoadUiUpdate(OrderListLoadTask task, OrderListPageResult result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
	 // drop entries that carry no goods
	 for(int i=0;i<this.result.items.size();i++) {
		 if ( ((DynamicItem)this.result.items.get(i)).detail.goods == null){
			 this.result.items.remove(i);
			 // Stepping the index back stops the entry after a removed one from being skipped.
			 // With [A without goods, B without goods, C], A and B are both removed at index 0 and
			 // C is kept.
			 i--;
		 }
	 }
	 
    WeShopPersonalCenterView.setOrderPage(this.task.view, this.result.pageInfo.currentPage);
    WeShopPersonalCenterView.setOrderPageCount(this.task.view, this.result.pageInfo.pageCount);
    
    // lastPage is true only when the current page equals the page count, for example page 3 of 3.
    if (WeShopPersonalCenterView.getOrderPage(this.task.view) == WeShopPersonalCenterView.getOrderPageCount(this.task.view))
      WeShopPersonalCenterView.getOrderListView(this.task.view).lastPage = true;
    else
      WeShopPersonalCenterView.getOrderListView(this.task.view).lastPage = false;
      
    WeShopPersonalCenterView.getProgressDialog(this.task.view).dismiss();
    WeShopPersonalCenterView.setResult(this.task.view, this.result);
    // Pages after the first are appended to the kept list. Page 1 replaces the list: during a
    // flagged refresh with an existing adapter, that adapter is reused and the flag is cleared;
    // otherwise a new adapter is set on the list view.
    if (WeShopPersonalCenterView.getOrderPage(this.task.view) > 1)
    {
     WeShopPersonalCenterView.getOrderList(this.task.view).addAll(this.result.items);
     WeShopPersonalCenterView.getOrderAdapter(this.task.view).notifyDataSetChanged();
    }
    
    else
    {
      WeShopPersonalCenterView.setOrderList(this.task.view, this.result.items);
      if ((WeShopPersonalCenterView.isRefreshing(this.task.view)) && (WeShopPersonalCenterView.getOrderAdapter(this.task.view) != null))
      {
      WeShopPersonalCenterView.getOrderAdapter(this.task.view).items = this.result.items;
      WeShopPersonalCenterView.getOrderAdapter(this.task.view).notifyDataSetChanged();
        WeShopPersonalCenterView.setRefreshing(this.task.view, false);
        
      }

      else
      {
        WeShopPersonalCenterView.setOrderAdapter(this.task.view, new PersonalCenterOrderAdapter(this.task.view, WeShopPersonalCenterView.getActivity(this.task.view), WeShopPersonalCenterView.getOrderList(this.task.view)));
        WeShopPersonalCenterView.getOrderListView(this.task.view).setAdapter(WeShopPersonalCenterView.getOrderAdapter(this.task.view));
      }
    }
    if (WeShopPersonalCenterView.getOrderList(this.task.view).size() > 0)
    {
      WeShopPersonalCenterView.getEmptyView(this.task.view).setVisibility(View.GONE);
      WeShopPersonalCenterView.getOrderListView(this.task.view).setVisibility(View.VISIBLE);
      return;
    }
    WeShopPersonalCenterView.getEmptyView(this.task.view).setVisibility(View.VISIBLE);
    WeShopPersonalCenterView.getOrderListView(this.task.view).setVisibility(View.GONE);
  }
}
