/*
 * Performs the favorite toggle off the UI thread. A favorited item is removed through NetUtil;
 * otherwise an add request is sent; either way the count changes only on success. Each outcome is
 * posted to the page handler as a toast or an updater runnable. The progress dialog is dismissed
 * whether the work ends normally or throws.
 */
package unnamed;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopDetailPageView;

final class FavoriteTask implements Runnable {

	/**
	 * Package-visible so the posted runnables reach the page through task.listener.detailPage.
	 */
	final FavoriteButtonListener listener;

	FavoriteTask(FavoriteButtonListener listener) {
		this.listener = listener;
	}

	public final void run() {
		try {
			if (WeShopDetailPageView.getDetail(listener.detailPage).item.favorited) {
				ListEntry listEntry = NetUtil.removeFavorite(WeShopDetailPageView.getActivity(listener.detailPage), WeShopDetailPageView.getDetail(listener.detailPage).item.itemId, WeShopDetailPageView.getDetail(listener.detailPage).item.gid);
				// The count goes down only when the server removed the favorite.
				if (listEntry.status.success)
					WeShopDetailPageView.getDetail(listener.detailPage).item.favoriteCount = (-1 + WeShopDetailPageView.getDetail(listener.detailPage).item.favoriteCount);
				if (!listEntry.status.success) {
					WeShopDetailPageView.getHandler(listener.detailPage).post(new UnfavoriteFailureToast(this, listEntry));
				} else {
					WeShopDetailPageView.getHandler(listener.detailPage).post(new UnfavoriteSuccessUpdater(this, listEntry));
				}
			} else {
				BaseActivity baseActivity = WeShopDetailPageView.getActivity(listener.detailPage);
				long itemId = WeShopDetailPageView.getDetail(listener.detailPage).item.itemId;
				long gid = WeShopDetailPageView.getDetail(listener.detailPage).item.gid;
				StringBuilder urlBuilder = new StringBuilder();
				// The add URL is built from the base URL, the add path with the configured page
				// extension, the item id and gid as query parameters, and then the common
				// parameters appended as returned.
				String url = urlBuilder.append(ServerConfig.getBaseUrl(baseActivity, "")).append("/weshop/item/WsUserFavAdd.").append(ServerConfig.pageExtension).append("?ItemId=").append(itemId).append("&gid=").append(gid)
						.append(ServerConfig.getCommonParams(baseActivity)).toString();
				// The raw response is wrapped in a ListEntry, whose status decides both the count
				// change and which runnable is posted.
				ListEntry listEntry = new ListEntry(HttpClient.request(baseActivity, url, 0, true, false));
				// As in the remove branch, the count goes up only when the server added the favorite.
				if (listEntry.status.success)
					WeShopDetailPageView.getDetail(listener.detailPage).item.favoriteCount = (1 + WeShopDetailPageView.getDetail(listener.detailPage).item.favoriteCount);
				if (!listEntry.status.success) {
					WeShopDetailPageView.getHandler(listener.detailPage).post(new FavoriteAddFailureToast(this, listEntry));
				} else {
					WeShopDetailPageView.getHandler(listener.detailPage).post(new FavoriteSuccessUpdater(this, listEntry));
				}
			}
			WeShopDetailPageView.getProgressDialog(listener.detailPage).dismiss();
		} catch (Exception e) {
			WeShopDetailPageView.getProgressDialog(listener.detailPage).dismiss();
			e.printStackTrace();
		}
	}
}
