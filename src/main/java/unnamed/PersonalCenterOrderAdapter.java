/*
 * Feeds a list with feed items of two kinds. Type 3 rows show an author, a summary, the product's
 * first image and a price. Type 4 rows show the same header plus a footer text, an optional arrow,
 * a clickable footer area and an image strip. Each kind has its own layout, with a view holder
 * kept in the row's tag. Every bind attaches a new click listener that opens the item's action and
 * sets the personal center's reload flag. Null items and other types get a bare View.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.component.LayoutImageView;
import cn.zhui.client2910072.component.RoundImageView;
import cn.zhui.client2910072.view.WeShopPersonalCenterView;

import java.util.ArrayList;
import java.util.List;

public final class PersonalCenterOrderAdapter extends BaseAdapter {
	final WeShopPersonalCenterView view;
	/**
	 * Holds DynamicItem entries; the constructor replaces this default with the caller's list,
	 * which is read directly on every call.
	 */
	ArrayList items = new ArrayList();
	/**
	 * Serves as the inflater's context, the image loader's owner and the context passed to
	 * ActionHelper by the click listeners.
	 */
	BaseActivity activity;
	private LayoutInflater inflater;

	public PersonalCenterOrderAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(this.activity);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	// Each type has its own layout, so a row is recycled only for its own type.
	@Override
	public final int getViewTypeCount() {
		return 2;
	}

	@Override
	public final int getItemViewType(int position) {
		DynamicItem item = (DynamicItem) items.get(position);
		// A null item or one of another type gets an empty row, which is never recycled.
		if (item == null || (item.type != 3 && item.type != 4)) {
			return IGNORE_ITEM_VIEW_TYPE;
		}
		// Type 3 maps to view type 0 and type 4 to view type 1, both below the count of 2 above,
		// so a type 3 row is never reused for a type 4 item.
		return item.type == 4 ? 1 : 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// A null item yields an empty row view.
		DynamicItem item = (DynamicItem) items.get(position);
		if (item == null) {
			return new View(this.activity);
		}
		// Each branch leaves convertView holding the row to return; the default branch covers any
		// type other than 3 and 4.
		switch (item.type) {
			case 3 :
				PersonalCenterProductViewHolder holderA = null;
				// Each type inflates its own layout; a recycled view is always of this type, since
				// each type is reported as its own view type.
				if (convertView == null) {
					holderA = new PersonalCenterProductViewHolder(this.view);
					convertView = this.inflater.inflate(R.layout.personal_center_feed_product, null);
					holderA.avatar = (RoundImageView) convertView.findViewById(R.id.ivStoreAvatar);
					holderA.nameView = (TextView) convertView.findViewById(R.id.tvStoreNickname);
					holderA.titleView = (TextView) convertView.findViewById(R.id.tvTestA_Title);
					holderA.subtitleView = (TextView) convertView.findViewById(R.id.tvTestA_Subtitle);
					holderA.priceView = (TextView) convertView.findViewById(R.id.tvTestA_Info);
					holderA.divider = convertView.findViewById(R.id.dividerDynamic);
					holderA.tagLayout = (LinearLayout) convertView.findViewById(R.id.llDynamicTags);
					holderA.contentLayout = (LinearLayout) convertView.findViewById(R.id.llTestA_Content);
					holderA.thumbView = (ImageView) convertView.findViewById(R.id.dynamic_image);
					convertView.setTag(holderA);
				}
				else {
					holderA = (PersonalCenterProductViewHolder) convertView.getTag();
				}

				// These three views are hidden on every bind, so a type 3 row never shows the
				// divider, nickname or tag strip.
				holderA.divider.setVisibility(View.GONE);
				holderA.nameView.setVisibility(View.GONE);
				holderA.tagLayout.setVisibility(View.GONE);

				// 动态图标
				if (item.author.avatarUrl != null && !item.author.avatarUrl.equals("")) {
					// The avatar URL and the load target both use 50 dp converted by DensityUtil
					// for width and height; a null or empty URL skips loading.
					activity.imageLoader.loadImage(activity, NetUtil.getImageUrl(activity, item.author.avatarUrl, DensityUtil.dipToPx(activity, 50.0f), DensityUtil.dipToPx(activity, 50.0f)), holderA.avatar, null, DensityUtil.dipToPx(activity, 50.0f), DensityUtil.dipToPx(activity, 50.0f), null, 0);
				}

				// 动态标题
				if (item.author.name != null && !item.author.name.equals("")) {
					holderA.titleView.setText(item.author.name);
				}

				// 动态简介
				if (item.summary != null && !item.summary.equals("")) {
					holderA.subtitleView.setText(item.summary);
				}

				// 商品图片
				if (item.product.images != null && !item.product.images.isEmpty()) {
					// The URL asks for the content layout's current width in both dimensions,
					// while the load target takes that width and the layout's height.
					activity.imageLoader.loadImage(activity, NetUtil.getImageUrl(activity, (String) item.product.images.get(0), holderA.contentLayout.getWidth(), holderA.contentLayout.getWidth()), holderA.thumbView, null, holderA.contentLayout.getWidth(), holderA.contentLayout.getHeight(), null, 0);
				}

				// 商品价格
				if (item.product.price != null && !item.product.price.equals("")) {
					holderA.priceView.setText(item.product.price);
				}

				// A new listener is set on each bind, replacing the previous item's, so a tap
				// opens the item this row now shows.
				holderA.thumbView.setOnClickListener(new PersonalCenterItemClickListener(this, item));
				break;
			case 4 :
				PersonalCenterFooterViewHolder holderB = null;
				if (convertView == null) {
					holderB = new PersonalCenterFooterViewHolder(this.view);
					convertView = this.inflater.inflate(R.layout.personal_center_feed_footer, null);
					holderB.avatar = (RoundImageView) convertView.findViewById(R.id.ivStoreAvatar);
					holderB.nameView = (TextView) convertView.findViewById(R.id.tvStoreNickname);
					holderB.titleView = (TextView) convertView.findViewById(R.id.tvTestA_Title);
					holderB.subtitleView = (TextView) convertView.findViewById(R.id.tvTestA_Subtitle);
					holderB.priceView = (TextView) convertView.findViewById(R.id.tvTestA_Info);
					holderB.divider = convertView.findViewById(R.id.dividerDynamic);
					holderB.clickableLayout = (LinearLayout) convertView.findViewById(R.id.llTestA_InfoWrapper);
					convertView.findViewById(R.id.llTestA_Content);
					holderB.arrowImage = (ImageView) convertView.findViewById(R.id.ivArrow);
					holderB.imagesView = (LayoutImageView) convertView.findViewById(R.id.llTestA_Images);
					convertView.setTag(holderB);
				}
				else {
					holderB = (PersonalCenterFooterViewHolder) convertView.getTag();
				}

				// Type 4 rows hide only the divider and nickname; their holder has no tag strip.
				holderB.divider.setVisibility(View.GONE);
				holderB.nameView.setVisibility(View.GONE);

				// 动态图标
				if (item.author.avatarUrl != null && !item.author.avatarUrl.equals("")) {
					activity.imageLoader.loadImage(activity, NetUtil.getImageUrl(activity, item.author.avatarUrl, DensityUtil.dipToPx(activity, 50.0f), DensityUtil.dipToPx(activity, 50.0f)), holderB.avatar, null, DensityUtil.dipToPx(activity, 50.0f), DensityUtil.dipToPx(activity, 50.0f), null, 0);
				}

				// 动态标题
				if (item.author.name != null && !item.author.name.equals("")) {
					holderB.titleView.setText(item.author.name);
				}

				// 动态简介
				if (item.summary != null && !item.summary.equals("")) {
					holderB.subtitleView.setText(item.summary);
				}

				// The footer text is set without the null or empty check used for the header
				// fields.
				holderB.priceView.setText(item.footer.text);

				// 可点击框区域
				if (item.footer.clickable) {
					// The arrow shows only for a clickable footer, while the listener below is
					// attached in both cases.
					holderB.arrowImage.setVisibility(View.VISIBLE);
				}
				else {
					holderB.arrowImage.setVisibility(View.GONE);
				}

				holderB.clickableLayout.setOnClickListener(new PersonalCenterFooterClickListener(this, item));

				// Each footer image URL becomes an ImageItem for the strip; a null list hides the
				// strip, while an empty list leaves it visible with no images.
				if (item.footer.images != null) {
					holderB.imagesView.setVisibility(View.VISIBLE);

					List<ImageItem> imageList = new ArrayList<ImageItem>();
					for (int i = 0; i < item.footer.images.size(); i++) {
						ImageItem p = new ImageItem();
						p.url = (String) item.footer.images.get(i);

						imageList.add(p);
					}
					holderB.imagesView.setImageResource(activity, imageList);
				}
				else {
					holderB.imagesView.setVisibility(View.GONE);
				}
				break;
			default :
				convertView = new View(this.activity);
				break;
		}
		view = convertView;
		return view;
	}
}
