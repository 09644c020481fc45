/*
 * Fills the shake result panel from the shake item that the loader stored, choosing one of four
 * layouts by the view's shake type. Each branch loads an image through the activity's image loader
 * and sets its texts. It also gives its layout a click listener that opens the item's first
 * action. After the switch, matched or not, it shows the result layout and clears the loading
 * flag. With no shake item it does nothing, and the flag stays set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CShakeView;

public final class ShakeUpdateTask implements Runnable {
	// ConstFields
	final CShakeView view;
	
	// Constructors
	public ShakeUpdateTask(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (CShakeView.getShakeItem(view) != null) {
			// Types 18, 11, 19 and 12 are handled. Any other type shows the result layout with
			// nothing filled in this pass.
			switch (CShakeView.getShakeType(view)) {
			case 18:
				// Card, product, photo and post images are all requested and loaded as squares at
				// the view's image size.
				CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view),
						NetUtil.getImageUrl(CShakeView.getActivity(view), CShakeView.getShakeItem(view).detail.card.iconUrl,
								CShakeView.getImageSize(view), CShakeView.getImageSize(view)),
						CShakeView.getCardIconView(view), CShakeView.getActivity(view).defaultImage,
						CShakeView.getImageSize(view), CShakeView.getImageSize(view), null, 0);
				CShakeView.getCardTitleView(view).setText(CShakeView.getShakeItem(view).detail.card.title);
				// The card flag chooses between the on and off flag drawables.
				if (CShakeView.getShakeItem(view).detail.card.flag) {
					CShakeView.getCardFlagView(view).setImageResource(R.drawable.shake_flag_on);
				} else {
					CShakeView.getCardFlagView(view).setImageResource(R.drawable.shake_flag_off);
				}
				CShakeView.getCardSubtitleView(view).setText(CShakeView.getShakeItem(view).detail.card.subtitle);
				CShakeView.getCardDescView(view).setText(CShakeView.getShakeItem(view).detail.card.description);
				// Set Listener
				CShakeView.getCardLayout(view).setOnClickListener(new ShakeThirdClickListener(this));
				break;
			case 11:
				CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view),
						NetUtil.getImageUrl(CShakeView.getActivity(view), CShakeView.getShakeItem(view).detail.product.imageUrl,
								CShakeView.getImageSize(view), CShakeView.getImageSize(view)),
						CShakeView.getProductImageView(view), CShakeView.getActivity(view).defaultImage,
						CShakeView.getImageSize(view), CShakeView.getImageSize(view), null, 0);
				CShakeView.getProductTitleView(view).setText(CShakeView.getShakeItem(view).detail.product.title);
				// Product info is prefixed with the price_prefix string resource.
				CShakeView.getProductInfoView(view).setText(
						CShakeView.getActivity(view).getString(R.string.price_prefix) + CShakeView.getShakeItem(view).detail.product.info);
				// Set Listener
				CShakeView.getProductLayout(view).setOnClickListener(new ShakeFirstClickListener(this));
				break;
			case 19:
				CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view),
						NetUtil.getImageUrl(CShakeView.getActivity(view), CShakeView.getShakeItem(view).detail.post.imageUrl,
								CShakeView.getImageSize(view), CShakeView.getImageSize(view)),
						CShakeView.getPhotoView(view), CShakeView.getActivity(view).defaultImage,
						CShakeView.getImageSize(view), CShakeView.getImageSize(view), null, 0);
				CShakeView.getPhotoLayout(view).setOnClickListener(new ShakeFourthClickListener(this));
				break;
			case 12:
				// The avatar uses a fixed 32.0 value passed through DensityUtil.dipToPx, separate
				// from the view's image size, and falls back to the activity's default avatar.
				int num = DensityUtil.dipToPx(CShakeView.getActivity(view), 32.0F);
				CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view),
						NetUtil.getImageUrl(CShakeView.getActivity(view), CShakeView.getShakeItem(view).detail.post.avatarUrl,
								num, num),
						CShakeView.getPostAvatarView(view), CShakeView.getActivity(view).defaultAvatar,
						num, num, null, 0);
				// A colon is appended to the poster's name, so "abc" shows as "abc:".
				CShakeView.getPostNameView(view).setText(CShakeView.getShakeItem(view).detail.post.name + ":");
				CShakeView.getPostContentView(view).setText(CShakeView.getShakeItem(view).detail.post.content);
				// The post image is shown only when its URL is non-empty. Otherwise it is set to
				// GONE.
				if (!CShakeView.getShakeItem(view).detail.post.imageUrl
						.equals("")) {
					CShakeView.getPostImageView(view).setVisibility(View.VISIBLE);
					CShakeView.getActivity(view).imageLoader
							.loadImage(CShakeView.getActivity(view),
									NetUtil.getImageUrl(CShakeView.getActivity(view),
											CShakeView.getShakeItem(view).detail.post.imageUrl,
											CShakeView.getImageSize(view), CShakeView.getImageSize(view)),
									CShakeView.getPostImageView(view), CShakeView.getActivity(view).defaultImage,
									CShakeView.getImageSize(view), CShakeView.getImageSize(view), null, 0);
				} else {
					CShakeView.getPostImageView(view).setVisibility(View.GONE);
				}
				// Set Listener
				CShakeView.getPostLayout(view).setOnClickListener(new ShakeSecondClickListener(this));
				break;
			}
			// This runs for every shake type once an item exists, so the panel becomes visible
			// even for an unmatched type.
			CShakeView.getResultLayout(view).setVisibility(View.VISIBLE);
			CShakeView.setLoading(view, false);
		}
	}
}
