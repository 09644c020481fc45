/*
 * Caches the child views of one pair row: a layout, image, title and price for each of the left
 * and right cells, so rebinding skips repeated findViewById lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

public final class PersonalCenterPairViewHolder {
	LinearLayout leftLayout;
	LinearLayout rightLayout;
	ImageView leftImage;
	ImageView rightImage;
	TextView leftTitle;
	TextView rightTitle;
	TextView leftPrice;
	TextView rightPrice;
	PersonalCenterPairViewHolder(WeShopPersonalCenterView view) {
	}
}
