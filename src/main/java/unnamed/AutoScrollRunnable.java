/*
 * Drives the detail page's picture gallery on a timer from a background thread, stepping it toward
 * the last picture and then back toward the first, over and over.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopDetailPageView;

/**
 * Runs on its own thread until the thread is interrupted.
 */
public final class AutoScrollRunnable implements Runnable {

	private WeShopDetailPageView detailPage;
	
	public AutoScrollRunnable(WeShopDetailPageView detailPage) {
		this.detailPage = detailPage;
	}
	
	// Scrolls the gallery every three seconds and reverses direction at either end.
	public final void run() {
		while (true) {
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				// An interrupt, such as the one TaskCancelCallback sends when the page is
				// destroyed, ends the loop and so ends the thread.
				return;
			}
			// The position is read before scrolling, so the direction flips on the tick that
			// reaches an end. With 4 pictures, the forward tick at index 3 scrolls and then
			// switches to backward; the backward tick at index 0 switches to forward.
			int selectedIndex = WeShopDetailPageView.getGallery(detailPage).getSelectedItemPosition();
			WeShopDetailPageView.setUserScrolled(detailPage, false);
			if (WeShopDetailPageView.isScrollingBack(detailPage)) {
				WeShopDetailPageView.getGallery(detailPage).scrollPrevious();
				if (selectedIndex <= 0) {
					WeShopDetailPageView.setScrollingBack(detailPage, !WeShopDetailPageView.isScrollingBack(detailPage));
				}
			} else {
				WeShopDetailPageView.getGallery(detailPage).scrollNext();
				if (selectedIndex >= WeShopDetailPageView.getDetail(detailPage).item.pictures.size() - 1) {
					WeShopDetailPageView.setScrollingBack(detailPage, !WeShopDetailPageView.isScrollingBack(detailPage));
				}
			}
		}
	}
	
}
