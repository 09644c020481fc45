package cn.zhui.client2910072.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.zhui.client2910072.BaseActivity;
import unnamed.DensityUtil;
import unnamed.ImageItem;
import unnamed.NetUtil;

/**
 * A row of pictures, one image view for each picture of the list.
 */
public class LayoutImageView extends LinearLayout {
    public LayoutImageView(Context context) {
        super(context);
    }

    public LayoutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the pictures of images (ImageItem), each loaded by the activity's image loader. */
    public void setImageResource(BaseActivity activity, List images) {
        // Clears the row first, so a repeated call replaces the pictures instead of appending to
        // them.
        removeAllViews();
        // Each picture is a 60 dp square. The same pixel size goes into the image URL and into the
        // loader.
        int size = DensityUtil.dipToPx(activity, 60);
        // images must not be null. An empty list leaves an empty row.
        for (int i = 0; i < images.size(); i++) {
            ImageView image = new ImageView(activity);
            image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            addView(image);
            activity.imageLoader.loadImage(activity, NetUtil.getImageUrl(activity, ((ImageItem) images.get(i)).url, size, size),
                    image, activity.defaultImage, size, size, null, 0);
        }
    }
}
