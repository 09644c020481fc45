/*
 * Holds the views of one row built for WeShopPersonalCenterView: an avatar, four text views, a
 * clickable layout, a divider, an arrow and a LayoutImageView.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2910072.component.LayoutImageView;
import cn.zhui.client2910072.component.RoundImageView;
import cn.zhui.client2910072.view.WeShopPersonalCenterView;

public final class PersonalCenterFooterViewHolder {
	RoundImageView avatar;
	TextView nameView;
	TextView titleView;
	TextView subtitleView;
	TextView priceView;
	LinearLayout clickableLayout;
	View divider;
	ImageView arrowImage;
	LayoutImageView imagesView;
	/**
	 * The view argument is ignored, and every field stays null until the caller assigns it.
	 */
	PersonalCenterFooterViewHolder(WeShopPersonalCenterView view) {
	}
}
