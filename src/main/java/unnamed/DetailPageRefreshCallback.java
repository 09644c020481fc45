/*
 * List reload callback that reloads the commodity detail page with the page's own activity when
 * called.
 */
package unnamed;

import cn.zhui.client2910072.view.CommodityDetailPageView;

public final class DetailPageRefreshCallback implements ListReloadCallbackType {
	// Fields
	private CommodityDetailPageView view;

	// Constructors
	public DetailPageRefreshCallback(CommodityDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void call() {
		CommodityDetailPageView.reload(view, CommodityDetailPageView.getActivity(view));
	}
}
