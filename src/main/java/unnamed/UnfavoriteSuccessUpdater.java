package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopDetailPageView;

/**
 * Applies a successful unfavorite: flips the state, drops the user's entry and refreshes or hides
 * the favorites grid.
 */
final class UnfavoriteSuccessUpdater implements Runnable {

	private FavoriteTask task;

	private ListEntry listEntry;

	UnfavoriteSuccessUpdater(FavoriteTask task, ListEntry listEntry) {
		this.task = task;
		this.listEntry = listEntry;
	}

	public final void run() {
		WeShopDetailPageView.updateFavoriteState(task.listener.detailPage);
		WeShopDetailPageView.getFavoriteIcon(task.listener.detailPage).setImageResource(R.drawable.detail_not_favorited);
		WeShopDetailPageView.getDetail(task.listener.detailPage).item.favorited = false;
		// Removes the last matching entry only
		int k = -1 + WeShopDetailPageView.getDetail(task.listener.detailPage).item.favorites.size();
		// Entries are compared by the user id from the server reply; with no match the list is left as
		// is.
		while (k >= 0) {
			if (((UserAvatar) WeShopDetailPageView.getDetail(task.listener.detailPage).item.favorites.get(k)).uid == listEntry.entry.uid) {
				WeShopDetailPageView.getDetail(task.listener.detailPage).item.favorites.remove(k);
				break;
			}
			k--;
		}
		// With no favorites left the grid and its section both disappear.
		if (WeShopDetailPageView.getDetail(task.listener.detailPage).item.favorites.size() <= 0) {
			WeShopDetailPageView.getFavoriteGrid(task.listener.detailPage).setVisibility(View.INVISIBLE);
			WeShopDetailPageView.getFavoriteLayout(task.listener.detailPage).setVisibility(View.GONE);
		} else {
			// The more link appears only above six favorites, matching the
			// six-thumbnail limit.
			if (WeShopDetailPageView.getDetail(task.listener.detailPage).item.favoriteCount <= 6) {
				WeShopDetailPageView.getMoreFavoritesView(task.listener.detailPage).setVisibility(View.GONE);
			} else {
				WeShopDetailPageView.getMoreFavoritesView(task.listener.detailPage).setVisibility(View.VISIBLE);
			}
			// A new adapter is built instead of notifying the old one because the list may have
			// shrunk to the point of hiding.
			ThumbnailAdapter adapter = new ThumbnailAdapter(task.listener.detailPage, WeShopDetailPageView.getDetail(task.listener.detailPage).item.favorites);
			WeShopDetailPageView.setFavoriteAdapter(task.listener.detailPage, adapter);
			WeShopDetailPageView.getFavoriteGrid(task.listener.detailPage).setAdapter(WeShopDetailPageView.getFavoriteAdapter(task.listener.detailPage));
		}
	}
}
