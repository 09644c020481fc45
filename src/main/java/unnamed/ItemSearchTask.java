/*
 * Fetches one page of shop search results, stores them in WeShopShopHomeView, and posts the
 * matching success, failure or error runnable to the view's UI handler. It does network I/O and
 * leaves all screen updates to those runnables. Items accumulate across pages, while the rows
 * handed to the adapter come either from all items or from this page alone.
 */
package unnamed;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class ItemSearchTask implements Runnable {
	private String tag;

	private String keywords;

	private long categoryId;

	final WeShopShopHomeView view;

	public ItemSearchTask(WeShopShopHomeView view, long categoryId, String tag,
			String keywords) {
		this.view = view;
		this.categoryId = categoryId;
		this.tag = tag;
		this.keywords = keywords;
	}

	@Override
	public final void run() {
		try {
			// 搜索商品列表
			String url = ServerConfig.getBaseUrl(WeShopShopHomeView.getActivity(view), "") + "/weshop/shop/WsSearchItems." + ServerConfig.pageExtension + "?"
					+ WeShopShopHomeView.getShopInfo(view).queryParams + "&cid=" + categoryId + "&tag="
					+ tag + "&keywords=" + URLEncoder.encode(keywords) + "&CurrentPage="
					+ WeShopShopHomeView.getCurrentPage(view) + "&PageSize="
					+ 20 + ServerConfig.getCommonParams(WeShopShopHomeView.getActivity(view));
			SearchResult searchResult = new SearchResult(HttpClient.request(WeShopShopHomeView.getActivity(view), url, 0, true, false));
			if (searchResult.status.success) {
				WeShopShopHomeView.getItems(view).addAll(searchResult.items);
				// A pending full rebuild regroups every item loaded so far and clears the flag.
				// Otherwise only this page's items are grouped, so the rows hold just the new
				// page.
				if (WeShopShopHomeView.isFullRebuild(view)) {
					WeShopShopHomeView.setRows(view, WeShopShopHomeView.groupItems(view, WeShopShopHomeView.getItems(view)));
					WeShopShopHomeView.setFullRebuild(view, false);
				} else {
					WeShopShopHomeView.setRows(view, WeShopShopHomeView.groupItems(view, searchResult.items));
				}
				WeShopShopHomeView.setCurrentPage(view, searchResult.page.currentPage);
				WeShopShopHomeView.setPageCount(view, searchResult.page.pageCount);
				// 在后台数据返回结束，并且是最后一页的时候，前台需要把所有数据显示出来
				if (WeShopShopHomeView.getCurrentPage(view) == WeShopShopHomeView.getPageCount(view)) {
					WeShopShopHomeView.getListView(view).allLoaded = true;
				} else {
					WeShopShopHomeView.getListView(view).allLoaded = false;
				}
				WeShopShopHomeView.setFullRebuild(view, false);
				WeShopShopHomeView.getUiHandler(view).post(new SearchSuccessRunnable(this));
			} else {
				WeShopShopHomeView.getUiHandler(view).post(new SearchFailureRunnable(this, searchResult));
			}

		} catch (Exception ex) {
			WeShopShopHomeView.getUiHandler(view).post(new SearchErrorRunnable(this));
			ex.printStackTrace();
		}
	}
}
