/*
 * Adapts CListGalleryView's article list into rows of two kinds: a goods row with image, title,
 * price and struck-through old price when the article's detail has type 1, and a picture row with
 * image, title and subtitle otherwise. Each kind keeps its own holder in the view's tag, and a
 * recycled view is reused only when its tag holds the matching holder type, so the two layouts
 * never get mixed. An empty string hides the matching view, and images load through the activity's
 * image loader at the gallery's image size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryListAdapter extends BaseAdapter {
	private CListGalleryView gallery;
	ArrayList items;
	private LayoutInflater inflater;
	private BaseActivity activity;
	
	GalleryListAdapter(CListGalleryView g, BaseActivity act) {
		gallery = g;
		items = CListGalleryView.getArticles(gallery);
		activity = act;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		GoodsViewHolder viewHolder;
		GalleryItemViewHolder pictureHolder;
		ArticleItem item = ((ArticleItem)items.get(position));
		View view = convertView;
		// Set only by the goods branch, so any other detail type, a zero type or a missing detail
		// falls through to the picture row.
		boolean handled = false;
		
		if(item.detail != null && item.detail.type != 0) {
			switch(item.detail.type) {
				case 1:
					if (convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof GoodsViewHolder)) {
						viewHolder = (GoodsViewHolder)convertView.getTag();
					} else {
						viewHolder = new GoodsViewHolder(this, (byte) 0);
						view = inflater.inflate(R.layout.gallery_goods_item, null);
						viewHolder.image = (ImageView)view.findViewById(R.id.goods_img);
						viewHolder.title = (TextView)view.findViewById(R.id.goods_title);
						viewHolder.price = (TextView)view.findViewById(R.id.goods_price);
						viewHolder.oldPrice = (TextView)view.findViewById(R.id.goods_oldprice);
						// The title takes three fifths of the screen width; on a 1080 pixel wide
						// screen that is 1080 * 3 / 5 = 648 pixels.
						viewHolder.title.getLayoutParams().width = (activity.screenWidth * 3) / 5;
						
		                view.setTag(viewHolder);
					}
					
	                if(!item.detail.goods.imageUrl.equals("")) {
		                viewHolder.image.setVisibility(View.VISIBLE);
		                // The goods image is made square by using the gallery image width for both
		                // sides, and a height of 0 is passed to the URL builder and the loader.
		                viewHolder.image.getLayoutParams().width = CListGalleryView.getImageWidth(gallery);
		                viewHolder.image.getLayoutParams().height = CListGalleryView.getImageWidth(gallery);
		                activity.imageLoader.loadImage(activity, NetUtil.getImageUrl(activity, item.detail.goods.imageUrl, CListGalleryView.getImageWidth(gallery), 0), viewHolder.image, activity.defaultImage, CListGalleryView.getImageWidth(gallery), 0, null, 0);
	                } else {
	                	viewHolder.image.setVisibility(View.GONE);
	                }
	                
					if(!item.detail.goods.title.equals("")) {
						viewHolder.title.setVisibility(View.VISIBLE);
						viewHolder.title.setText(Html.fromHtml(item.detail.goods.title));
					} else {
						viewHolder.title.setVisibility(View.GONE);
					}
					
					if(!item.detail.goods.price.equals("")) {
						viewHolder.price.setVisibility(View.VISIBLE);
						
						// The edition string picks the price format: "0" shows the raw price after
						// the prefix, "2" shows the formatted price followed by the 円 character,
						// and any other value shows the formatted price after the prefix.
						if(activity.getString(R.string.edition).equals("0")) {
							viewHolder.price.setText(activity.getString(R.string.price_prefix) + item.detail.goods.price);
						} else if(activity.getString(R.string.edition).equals("2")) {
							String price = DensityUtil.formatPrice(item.detail.goods.price);
							viewHolder.price.setText(price + "円");
						} else {
							String price = DensityUtil.formatPrice(item.detail.goods.price);
							viewHolder.price.setText(activity.getString(R.string.price_prefix) + price);
						}
					} else {
						viewHolder.price.setVisibility(View.GONE);
					}
					
					// An old price of "0" or an empty one counts as no old price and hides the
					// view.
					if(!item.detail.goods.oldPrice.equals("0") && !item.detail.goods.oldPrice.equals("")) {
						viewHolder.oldPrice.setVisibility(View.VISIBLE);
						viewHolder.oldPrice.setText(activity.getString(R.string.price_prefix) + item.detail.goods.oldPrice);
						// Strike-through is added to the paint's flags, keeping those set earlier.
						viewHolder.oldPrice.getPaint().setFlags(viewHolder.oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					} else {
						viewHolder.oldPrice.setVisibility(View.GONE);
					}
					
					handled = true;
					
					break;
			}
		}
		
		if(!handled) {
			NetUtil.log("大图轮播列表 view new");
			
			if (convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof GalleryItemViewHolder)) {
				pictureHolder = (GalleryItemViewHolder)convertView.getTag();
			} else {
				pictureHolder = new GalleryItemViewHolder(this, (byte) 0);
				view = inflater.inflate(R.layout.gallery_picture_item, null);
				pictureHolder.image = (ImageView)view.findViewById(R.id.printContentSq_image);
                // Minimum width and height both use the image width, so the picture slot is at
                // least square before its image arrives.
                pictureHolder.image.setMinimumHeight(CListGalleryView.getImageWidth(gallery));
                pictureHolder.image.setMinimumWidth(CListGalleryView.getImageWidth(gallery));
                pictureHolder.title = (TextView)view.findViewById(R.id.printContentSq_head);
                pictureHolder.subtitle = (TextView)view.findViewById(R.id.printContentSq_time);
                view.setTag(pictureHolder);
			}

			// Unlike the goods row, the picture is requested at the gallery's full width and
			// height, with no check for an empty URL.
			activity.imageLoader.loadImage(activity, NetUtil.getImageUrl(activity, item.imageUrl, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)), pictureHolder.image, activity.defaultImage, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery), null, 0);

			if(item.title.equals("")) {
				pictureHolder.title.setVisibility(View.GONE);
			} else {
				pictureHolder.title.setVisibility(View.VISIBLE);
				pictureHolder.title.setText(Html.fromHtml(item.title));
			}
			
			if(item.subtitle.equals("")) {
				pictureHolder.subtitle.setVisibility(View.GONE);
			} else {
				pictureHolder.subtitle.setVisibility(View.VISIBLE);
				pictureHolder.subtitle.setText(Html.fromHtml(item.subtitle));
			}
		}
		
        // Returns the reused or newly inflated view; view starts as convertView and is replaced
        // only when a new layout is inflated.
        return view;
	}
}
