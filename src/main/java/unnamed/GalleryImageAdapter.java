/*
 * Feeds a gallery with one ImageView per entry of CListGalleryView's contents list, sizing each
 * view to the gallery's image width and height and loading its picture through the activity's
 * image loader. Each view gets a GalleryImageClickListener, which uses this adapter's gallery
 * field to start a reload for the tapped item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter {
	final CListGalleryView gallery;
    /**
     * Taken from the gallery once at construction; getCount, getItem and getView all read this
     * reference.
     */
    ArrayList items;
	private BaseActivity activity;
	
	GalleryImageAdapter(CListGalleryView g, BaseActivity act) {
		gallery = g;
		items = CListGalleryView.getContents(gallery);
		activity = act;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView viewHolder;
        
        if(convertView == null) {
        	final ContentItem item = (ContentItem)this.items.get(position);
        	
            // A null item with no view to reuse yields a null view.
            if(item == null) {
            	return null;
            }

            viewHolder = new ImageView(activity);
            viewHolder.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)));
            // CENTER shows the image unscaled in the middle of the fixed-size view, cropping it if
            // it is larger rather than stretching it.
            viewHolder.setAdjustViewBounds(false);
            viewHolder.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            viewHolder = (ImageView)convertView;
        }

        final ContentItem item = (ContentItem)this.items.get(position);

        activity.imageLoader.loadImage(activity, NetUtil.getImageUrl(activity, item.imageUrl, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)), viewHolder, activity.defaultImage, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery), null, 0);
        viewHolder.setClickable(true);
        // A new listener is bound on every call, so a recycled view clicks through to the item now
        // at its position, not the one it showed before.
        viewHolder.setOnClickListener(new GalleryImageClickListener(this, item));
        
        return viewHolder;
	}
}
