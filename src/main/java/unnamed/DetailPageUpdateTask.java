/*
 * Fills a commodity detail page from a parsed CommodityInfo. It first stores the product, link,
 * advert and promotion actions, the picture list and the same-commodity list on the view. It then
 * sets the main image, texts, buttons, link block, promotion block and same list, and wires click
 * listeners that read the stored values back at click time. Text fields are compared with the
 * empty string to decide between setting and hiding. When data is null, only the final showResult
 * call runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.CommodityDetailPageView;

public final class DetailPageUpdateTask implements Runnable {
	// ConstFields
	final CommodityDetailPageView view;
	/**
	 * Parsed page data. Its product, link, advert and promotion parts and their text fields are
	 * read directly, so each must be non-null.
	 */
	final CommodityInfo data;
	/**
	 * Activity passed to the image loader and read by the coupon and link listeners when they open
	 * actions.
	 */
	final Activity activity;

	// Constructors
	public DetailPageUpdateTask(CommodityDetailPageView view, CommodityInfo data, Activity activity) {
		this.view = view;
		this.data = data;
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (data != null) {
			// The actions and pictures are stored first because the listeners created below read
			// them from the view, not from data.
			CommodityDetailPageView.setProductAction(view, data.product.action);
			CommodityDetailPageView.setLinkAction(view, data.link.action);
			CommodityDetailPageView.setPictures(view, data.product.pictures);
			CommodityDetailPageView.setAdvertAction(view, data.advert.action);
			CommodityDetailPageView.setPromotionAction(view, data.promotion.action);
			CommodityDetailPageView.setSameList(view, data.sameList);
			if (data.product != null) {
				// set image
				if (!CommodityDetailPageView.getPictures(view)[0].equals("")) {
					// The square side is 95% of the screen width in pixels, using integer
					// division. For example, a 1080 px screen gives 1080*95/100 = 1026.
					int imgSize = CommodityDetailPageView.getActivity(view).screenWidth * 95 / 100;
					CommodityDetailPageView.getMainImageView(view).getLayoutParams().width = imgSize;
					CommodityDetailPageView.getMainImageView(view).getLayoutParams().height = imgSize;
					// The same size is passed both to getImageUrl and to the loader as its width
					// and height.
					CommodityDetailPageView.getActivity(view).imageLoader.loadImage(activity,
							NetUtil.getImageUrl(activity, CommodityDetailPageView.getPictures(view)[0], imgSize, imgSize),
							CommodityDetailPageView.getMainImageView(view), CommodityDetailPageView.getActivity(view).defaultImage,
							imgSize, imgSize, null, 0);
					// set listener
					CommodityDetailPageView.getMainImageView(view).setOnClickListener(new AlbumOpenListener(this));
				}
				// set texts
				if (!data.product.title.equals("")) {
					// Title, price and detail are set only when non-empty. An empty value keeps
					// whatever text the view already had.
					CommodityDetailPageView.getTitleView(view).setText(data.product.title);
				}
				if (!data.product.priceText.equals("")) {
					CommodityDetailPageView.getPriceView(view).setText(data.product.priceText);
				}
				if (!data.product.detailText.equals("")) {
					CommodityDetailPageView.getDetailView(view).setText(data.product.detailText);
				}
				// The original price is shown struck through. Note that setFlags replaces the
				// paint's whole flag set with just STRIKE_THRU_TEXT_FLAG.
				if (!data.product.originalPrice.equals("")) {
					CommodityDetailPageView.getOriginalPriceView(view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getOriginalPriceView(view).setText(data.product.originalPrice);
					CommodityDetailPageView.getOriginalPriceView(view).getPaint()
							.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				} else {
					CommodityDetailPageView.getOriginalPriceView(view).setVisibility(View.GONE);
				}
				// Note, extra and tip all follow the same rule: non-empty text is shown, and empty
				// text hides the view with GONE.
				if (!data.product.noteText.equals("")) {
					CommodityDetailPageView.getNoteView(view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getNoteView(view).setText(data.product.noteText);
				} else {
					CommodityDetailPageView.getNoteView(view).setVisibility(View.GONE);
				}
				if (!data.product.extraText.equals("")) {
					CommodityDetailPageView.getExtraView(view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getExtraView(view).setText(data.product.extraText);
				} else {
					CommodityDetailPageView.getExtraView(view).setVisibility(View.GONE);
				}
				if (!data.product.tipText.equals("")) {
					CommodityDetailPageView.getTipView(view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getTipView(view).setText(data.product.tipText);
				} else {
					CommodityDetailPageView.getTipView(view).setVisibility(View.GONE);
				}
				// set product button
				if (data.product.button != null && CommodityDetailPageView.getProductAction(view) != null) {
					// The button appears only when the button data and a stored product action
					// both exist and the button is marked visible. Otherwise it is GONE.
					if (data.product.button.visible) {
						CommodityDetailPageView.getProductButton(view).setVisibility(View.VISIBLE);
						CommodityDetailPageView.getProductButton(view).setClickable(true);
						CommodityDetailPageView.getProductButtonText(view).setText(data.product.button.text);
						// An enabled button takes the background for style 0, 1 or 2 and gets a
						// listener that opens the product action. Any other style value keeps the
						// current background.
						if (!data.product.button.disabled) {
							switch (data.product.button.style) {
							case 0:
								CommodityDetailPageView.getProductButton(view).setBackgroundResource(R.drawable.button_style_0);
								break;
							case 1:
								CommodityDetailPageView.getProductButton(view).setBackgroundResource(R.drawable.button_style_1);
								break;
							case 2:
								CommodityDetailPageView.getProductButton(view).setBackgroundResource(R.drawable.button_style_2);
								break;
							}
							CommodityDetailPageView.getProductButton(view).setOnClickListener(new DetailPageCouponClickListener(this));
						} else {
							// A disabled button stays visible with style 0's background and gets
							// no listener from this pass.
							CommodityDetailPageView.getProductButton(view).setBackgroundResource(R.drawable.button_style_0);
						}
					} else {
						CommodityDetailPageView.getProductButton(view).setVisibility(View.GONE);
					}
				} else {
					CommodityDetailPageView.getProductButton(view).setVisibility(View.GONE);
				}
				// set link
				if (data.link.title.equals("")) {
					// An empty link title hides the whole link block. Inside the else branch, only
					// name and info can still be empty.
					CommodityDetailPageView.getLinkLayout(view).setVisibility(View.GONE);
				} else {
					CommodityDetailPageView.getLinkLayout(view).setVisibility(View.VISIBLE);
					if (!data.link.title.equals("")) {
						CommodityDetailPageView.getLinkTitleView(view).setText(data.link.title);
					}
					if (!data.link.name.equals("")) {
						CommodityDetailPageView.getLinkNameView(view).setText(data.link.name);
					}
					if (!data.link.info.equals("")) {
						CommodityDetailPageView.getLinkInfoView(view).setText(data.link.info);
					}
					// The link block becomes clickable only when a link action was stored, and its
					// listener opens that action.
					if (CommodityDetailPageView.getLinkAction(view) != null) {
						CommodityDetailPageView.getLinkLayout(view).setOnClickListener(new DetailPageLinkClickListener(this));
					}
				}
				// set advert button
				if (data.advert.button == null
						|| CommodityDetailPageView.getAdvertAction(view) == null) {
					// The advert button follows the product button's rules, but it checks the
					// advert button data and the advert action, and its enabled click goes to a
					// CommodityOpenClickListener.
					CommodityDetailPageView.getAdvertButton(view).setVisibility(View.GONE);
				} else {
					if (data.advert.button.visible) {
						CommodityDetailPageView.getAdvertButton(view).setVisibility(View.VISIBLE);
						CommodityDetailPageView.getAdvertButton(view).setClickable(true);
						CommodityDetailPageView.getAdvertButtonText(view).setText(data.advert.button.text);
						if (!data.advert.button.disabled) {
							switch (data.advert.button.style) {
							case 0:
								CommodityDetailPageView.getAdvertButton(view).setBackgroundResource(R.drawable.button_style_0);
								break;
							case 1:
								CommodityDetailPageView.getAdvertButton(view).setBackgroundResource(R.drawable.button_style_1);
								break;
							case 2:
								CommodityDetailPageView.getAdvertButton(view).setBackgroundResource(R.drawable.button_style_2);
								break;
							}
							CommodityDetailPageView.getAdvertButton(view).setOnClickListener(new CommodityOpenClickListener(this));
						} else {
							CommodityDetailPageView.getAdvertButton(view).setBackgroundResource(R.drawable.button_style_0);
						}
					} else {
						CommodityDetailPageView.getAdvertButton(view).setVisibility(View.GONE);
					}
				}
				// set promotion
				if (data.promotion.text.equals("")) {
					// The promotion block is hidden when its text is empty. Otherwise its image,
					// text, icon and click target are filled.
					CommodityDetailPageView.getPromotionLayout(view).setVisibility(View.GONE);
				} else {
					CommodityDetailPageView.getPromotionLayout(view).setVisibility(
							View.VISIBLE);
					if (!data.promotion.imageUrl.equals("")) {
						// getWidth returns 0 before the view has been laid out, so pSize can be 0.
						// The width is passed through DensityUtil.dipToPx and used for both sides.
						int pSize = DensityUtil.dipToPx((Context) activity, (float) CommodityDetailPageView.getPromotionImageView(view).getWidth());
						CommodityDetailPageView.getActivity(view).imageLoader.loadImage(activity,
								NetUtil.getImageUrl(activity, data.promotion.imageUrl, pSize, pSize),
								CommodityDetailPageView.getPromotionImageView(view), CommodityDetailPageView.getActivity(view).defaultImage,
								pSize, pSize, null, 0);
					}
					if (!data.promotion.text.equals("")) {
						CommodityDetailPageView.getPromotionTextView(view).setText(data.promotion.text);
					}
					if (!data.promotion.iconName.equals("")) {
						// The icon name is first looked up as a drawable. A result of 0 sends the
						// name itself to the image loader as its source, sized to the icon view.
						// Otherwise the resource is set directly.
						int resId = DensityUtil.getDrawableId(
								CommodityDetailPageView.getActivity(view), data.promotion.iconName);
						if (resId == 0) {
							CommodityDetailPageView.getActivity(view).imageLoader.loadImage(
									activity,
									data.promotion.iconName,
									CommodityDetailPageView.getPromotionIconView(view),
									CommodityDetailPageView.getActivity(view).defaultImage,
									CommodityDetailPageView.getPromotionIconView(view).getWidth(),
									CommodityDetailPageView.getPromotionIconView(view).getHeight(), "png",
									1);
						} else {
							CommodityDetailPageView.getPromotionIconView(view).setImageResource(resId);
						}
					}
					// The promotion click view gets a CommodityDetailClickListener only when a
					// promotion action was stored.
					if (CommodityDetailPageView.getPromotionAction(view) != null) {
						CommodityDetailPageView.getPromotionClickView(view).setOnClickListener(new CommodityDetailClickListener(this));
					}
				}
				// set same commodity list
				if (data.sameList == null || data.sameList.size() == 0
						|| ((SameCommodity) data.sameList.get(0)).name.equals("")) {
					// The same-commodity list is hidden when it is null, empty, or its first entry
					// has an empty name.
					CommodityDetailPageView.getSameListLayout(view).setVisibility(View.GONE);
				} else {
					// Each time the list is shown, a new CommodityListAdapter built from the view
					// and its activity is set.
					CommodityDetailPageView.getSameListLayout(view).setVisibility(View.VISIBLE);
					// set adapter
					CommodityListAdapter adapter = new CommodityListAdapter(view,
							CommodityDetailPageView.getActivity(view));
					CommodityDetailPageView.getSameListView(view).setAdapter(adapter);
				}
				// set share logo...
				CommodityDetailPageView.getShareButton(view).setImageResource(R.drawable.icon_share);
				CommodityDetailPageView.getShareButton(view).setOnClickListener(new CommodityShareClickListener(this));
			}
		}
		// This call runs for both null and non-null data, handing the view's stored result to the
		// activity's showResult.
		CommodityDetailPageView.getActivity(view).showResult(CommodityDetailPageView.getResult(view));
	}
}
