/*
 * Holds the child views of one my-orders row, so MyOrderAdapter can rebind a recycled row without
 * finding them again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2910072.view.WeShopMyOrderView;

public final class OrderViewHolder {

	OrderViewHolder(final WeShopMyOrderView orderview) {
	}

	ImageView image;
	TextView statusText;
	TextView subtitleText;
	TextView titleText;
	TextView countText;
	TextView priceText;
	TextView firstActionText;
	TextView secondActionText;
}
