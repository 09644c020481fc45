/*
 * Callback that hands the detail page's current load result to its activity's showResult when
 * called.
 */
package unnamed;

import cn.zhui.client2910072.view.CommodityDetailPageView;

public final class DetailPageStartCallback implements Callback {
	// Fields
	private CommodityDetailPageView view;

	// Constructors
	public DetailPageStartCallback(CommodityDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void call() {
		CommodityDetailPageView.getActivity(view).showResult(CommodityDetailPageView.getResult(view));
	}
}
