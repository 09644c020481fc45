/*
 * Shows the detail page's pictures as full-width images, one per item, each item being an image
 * path string. A new cell's image view is sized once to the screen width by 739/1000 of it and
 * stored as the view's tag, so recycled cells skip the lookup. Every call asks the loader for a
 * URL sized to the same box.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2910072.view.WeShopDetailPageView;

import java.util.List;

public final class WeShopDetailAdapter extends BaseAdapter
{
	private WeShopDetailPageView detailView;
	private List items;
	private LayoutInflater inflater;

	public WeShopDetailAdapter(WeShopDetailPageView detailView, List items)
	{
		this.detailView = detailView;
		this.items = items;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailView));
	}

	@Override
	public final int getCount()
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ImageView imageView;
		if (convertView == null)
		{
			convertView = this.inflater.inflate(R.layout.detail_picture_item, null);
			imageView = (ImageView)convertView.findViewById(R.id.detail_picture_image);
			imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(this.detailView).screenWidth;
			// For example, a 1080-pixel screen gives 739 * 1080 / 1000 = 798 pixels high;
			// multiplying before dividing keeps integer precision.
			imageView.getLayoutParams().height = (739 * WeShopDetailPageView.getActivity(this.detailView).screenWidth / 1000);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			convertView.setTag(imageView);
		}
		else
		{
			// Any recycled view is taken to come from this adapter, so its tag is the ImageView.
			imageView = (ImageView)convertView.getTag();
		}
	
			// The default image shows while loading; the item must be a String, or the cast
			// throws.
			WeShopDetailPageView.getActivity(this.detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.detailView), NetUtil.getImageUrl(WeShopDetailPageView.getActivity(this.detailView), (String)this.items.get(position), WeShopDetailPageView.getActivity(this.detailView).screenWidth, 739 * WeShopDetailPageView.getActivity(this.detailView).screenWidth / 1000), imageView, WeShopDetailPageView.getActivity(this.detailView).defaultImage, WeShopDetailPageView.getActivity(this.detailView).screenWidth, 739 * WeShopDetailPageView.getActivity(this.detailView).screenWidth / 1000, null, 0);
		
		return convertView;
	}
}
