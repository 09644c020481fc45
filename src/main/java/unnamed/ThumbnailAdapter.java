/*
 * Supplies the user avatars shown on the detail page. Each cell is a square ImageView one eighth
 * of the screen width on a side, loaded from the avatar's URL, and it opens that user's home page
 * when clicked.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2910072.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class ThumbnailAdapter extends BaseAdapter
{
	final WeShopDetailPageView detailView;
	private ArrayList pictures;

	public ThumbnailAdapter(WeShopDetailPageView detailView, ArrayList pictures)
	{
		this.detailView = detailView;
		this.pictures = pictures;
	}

	@Override
	public final int getCount()
	{
		return this.pictures.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.pictures.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup viewGroup)
	{
		// A non-null item always gets a new image view and convertView is not reused; a null item
		// returns convertView unchanged, which can be null.
		UserAvatar avatar = (UserAvatar)this.pictures.get(position);
		if (avatar != null)
		{
			ImageView imageView = new ImageView(WeShopDetailPageView.getActivity(this.detailView));
			// For example, a 1080-pixel screen gives 135-pixel cells, and the same size is passed
			// to the loader.
			imageView.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(this.detailView).screenWidth / 8, WeShopDetailPageView.getActivity(this.detailView).screenWidth / 8));
			WeShopDetailPageView.getActivity(this.detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.detailView), avatar.avatarUrl, imageView, null, WeShopDetailPageView.getActivity(this.detailView).screenWidth / 8, WeShopDetailPageView.getActivity(this.detailView).screenWidth / 8, null, 0);
			imageView.setOnClickListener(new UserProfileClickListener(this, avatar));
			convertView = imageView;
		}
		return convertView;
	}
}
