/*
 * Updates the page after the server accepts a new favorite. It shows the favorites section, marks
 * the item favorited, puts the returned entry first and rebuilds the thumbnail grid over the list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopDetailPageView;

final class FavoriteSuccessUpdater implements Runnable {

	private FavoriteTask task;

	private ListEntry listEntry;

	FavoriteSuccessUpdater(FavoriteTask task, ListEntry listEntry) {
		this.task = task;
		this.listEntry = listEntry;
	}

	public final void run() {
		WeShopDetailPageView.getFavoriteLayout(task.listener.detailPage).setVisibility(View.VISIBLE);
		WeShopDetailPageView.getFavoriteGrid(task.listener.detailPage).setVisibility(View.VISIBLE);
		WeShopDetailPageView.updateFavoriteState(task.listener.detailPage);
		WeShopDetailPageView.getFavoriteIcon(task.listener.detailPage).setImageResource(R.drawable.detail_favorited);
		WeShopDetailPageView.getDetail(task.listener.detailPage).item.favorited = true;
		WeShopDetailPageView.getDetail(task.listener.detailPage).item.favorites.add(0, listEntry.entry);
		// FavoriteTask has already raised favoriteCount before posting this runnable, so the more
		// link shows once that total passes 6.
		if (WeShopDetailPageView.getDetail(task.listener.detailPage).item.favoriteCount > 6) {
			WeShopDetailPageView.getMoreFavoritesView(task.listener.detailPage).setVisibility(View.VISIBLE);
		} else {
			WeShopDetailPageView.getMoreFavoritesView(task.listener.detailPage).setVisibility(View.GONE);
		}
		// Shows at most six favorites
		if (WeShopDetailPageView.getDetail(task.listener.detailPage).item.favorites.size() > 6) {
			// Only one entry is removed, because exactly one was just added. For example, 6
			// thumbnails plus the new one give 7, and the last is dropped to leave 6.
			WeShopDetailPageView.getDetail(task.listener.detailPage).item.favorites.remove(-1 + WeShopDetailPageView.getDetail(task.listener.detailPage).item.favorites
					.size());
		}
		// A new adapter is built over the same list rather than notifying the old one.
		ThumbnailAdapter adapter = new ThumbnailAdapter(task.listener.detailPage, WeShopDetailPageView
				.getDetail(task.listener.detailPage).item.favorites);
		WeShopDetailPageView.setFavoriteAdapter(task.listener.detailPage, adapter);
		WeShopDetailPageView.getFavoriteGrid(task.listener.detailPage).setAdapter(WeShopDetailPageView.getFavoriteAdapter(task.listener.detailPage));
	}
}
