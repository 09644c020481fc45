/*
 * Recomputes the total price label whenever the count changes.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopDetailPageView;

public final class PriceUpdateListener implements OnCountChangeListener {

	private WeShopDetailPageView detailPage;
	
	public PriceUpdateListener(WeShopDetailPageView detailPage) {
		this.detailPage = detailPage;
	}

	@Override
	public final void onCountChanged(int count) {
		// The count is read from the picker, not from the argument. For example, 3 at price 12.5
		// gives 37.50 after the currency, formatted with the default locale.
		WeShopDetailPageView.getTotalPriceText(detailPage).setText(WeShopDetailPageView.getDetail(detailPage).item.priceInfo.currency + String.format("%.2f", Double.valueOf(WeShopDetailPageView.getCountPicker(detailPage).getCount() * WeShopDetailPageView.getPrice(detailPage))));
	}
	
}
