/*
 * Loads a commodity detail page in the background, guarded by the view's loading flag. It fetches
 * the page HTML for the view's action item and then takes one of three paths. It renders the HTML,
 * or posts a failed status to the UI handler, or, on an exception, clears the flag and posts an
 * error dialog.
 */
package unnamed;

import cn.zhui.client2910072.view.CommodityDetailPageView;

public final class DetailPageLoadTask implements Runnable {
	// ConstFields
	final CommodityDetailPageView view;
	
	// Constructors
	public DetailPageLoadTask(CommodityDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// The whole run is skipped while another load holds the flag.
		if (!CommodityDetailPageView.isLoading(view)) {
			CommodityDetailPageView.setLoading(view, true);
			NetUtil.logDebug("ClientDebug", "StartLoadingHtml");
			try {
				CommodityDetailPageView.setResult(view, NetUtil.loadHtmlPage(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.getActionItem(view).zid,
								CommodityDetailPageView.getActionItem(view).actionId, "", CommodityDetailPageView.getActionItem(view).actionParam, 1, 0, "", "", 200,
								CommodityDetailPageView.getActionItem(view), true));
				NetUtil.logDebug("ClientDebug", "EndLoadingHtml");
				if (!CommodityDetailPageView.getResult(view).status.success) {
					ContentResult result = CommodityDetailPageView.getResult(view).status;
					CommodityDetailPageView.getUiHandler(view).post(new DetailPageResultTask(
							this, result));
				} else {
					// On success the HTML goes to setUI, and only then is the progress dialog
					// dismissed.
					view.setUI(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.getResult(view).html);
					CommodityDetailPageView.getProgressDialog(view).dismiss();
				}
			} catch (Exception e) {
				CommodityDetailPageView.setLoading(view, false);
				CommodityDetailPageView.getProgressDialog(view).dismiss();
				CommodityDetailPageView.getUiHandler(view).post(new DetailPageErrorTask(this, e));
			}
		}
	}
}
