package unnamed;

import cn.zhui.client2910072.view.WeShopMyOrderView;

/**
 * 视图类 {@link WeShopMyOrderView} 的绑定类。
 *
 */
public class WeShopMyOrderBinder {
	public final WeShopMyOrderView view;
	
	public WeShopMyOrderBinder(WeShopMyOrderView view) {
		this.view = view;
	}

	/**
	 * 把订单数据交给视图显示。
	 * 
	 * @param order 一个 {@link OrderRequest} 实例。
	 */
	public void showOrders(OrderRequest order) {
		// Displaying is left entirely to the view.
		this.view.setOrders(order);
	}
}
