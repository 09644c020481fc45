/*
 * Gallery adapter that shows one image per path from the album activity's path array. Each row
 * view keeps its ImageView in its tag, so a recycled view skips inflation. Every image is sized to
 * the activity's imageWidth and imageHeight and loaded through the activity's imageLoader at those
 * same sizes.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2910072.AlbumActivity;
import unnamed.R;

public final class AlbumAdapter extends BaseAdapter {
    private AlbumActivity activity;
    private Context context;
    private LayoutInflater inflater;
    private String[] paths;
    private ImageView imageView;

    public AlbumAdapter(AlbumActivity albumActivity, Context context, String[] paths) {
        activity = albumActivity;
        this.context = context;
        this.paths = paths;
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        return paths.length;
    }

    @Override
    public final Object getItem(int i) {
        return paths;
    }

    @Override
    public final long getItemId(int i) {
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A null entry in the path array would throw at the equals check below; only an empty
        // string takes the loading-image branch.
        String path = paths[i];
        // A view passed in without a tag is treated as fresh and inflated again, so only views
        // built here are reused.
        if (view != null && view.getTag() != null)
            imageView = (ImageView) view.getTag();
        else {
            view = inflater.inflate(R.layout.layout_album_item, null);
            imageView = (ImageView)view.findViewById(R.id.image_view);
            view.setTag(imageView);
        }
        // An empty path skips loading and shows the loading image.
        if (!path.equals("")) {
            // The layout params are set before the load so the view has the same size that the
            // image URL asks the server for.
            imageView.getLayoutParams().width = activity.imageWidth;
            imageView.getLayoutParams().height = activity.imageHeight;
            activity.imageLoader.loadImage(context, NetUtil.getImageUrl(context, path, activity.imageWidth, activity.imageHeight),
                    imageView, activity.loadingImage, activity.imageWidth, activity.imageHeight, null, 0);
        } else {
            imageView.setImageBitmap(activity.loadingImage);
        }
        return view;
    }
}
