/*
 * Backs the friend feed list. getItemViewType folds an entry's type into one of five layouts, and
 * getView inflates that layout only when no recycled row is given. It caches the row's views in a
 * holder stored as the row's tag and rebinds the entry's data on each call. Every layout shares
 * the avatar, name, time and summary views, which bind fills; each case then fills its own extras.
 * The activity supplies the image loader and the default images.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.component.LayoutImageView;
import cn.zhui.client2910072.component.RoundImageView;
import cn.zhui.client2910072.view.WeShopFriendDynamicView;

/**
 * The rows of the friends' feed; an entry's type picks its layout: 2 pictures, 3 a video, 4 a
 * text, 5 a picture grid, any other a plain row.
 */
public final class FriendDynamicAdapter extends BaseAdapter {
    /**
     * Handed only to each holder's constructor; the adapter's own code never reads it.
     */
    final WeShopFriendDynamicView view;
    /**
     * Public and kept as given, so code holding this list can change it; getCount reads its size
     * on every call, so after a change the list view must be told the data changed.
     */
    public ArrayList items;
    private BaseActivity activity;
    private LayoutInflater inflater;

    public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList items) {
        this.view = view;
        this.activity = activity;
        this.items = items;
        // Built once from the activity, so getView can inflate without looking it up each time.
        inflater = LayoutInflater.from(activity);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns 6 so every value getItemViewType gives, 1 through 5, stays below the count, as the
     * list view needs for recycling rows by type.
     */
    public int getViewTypeCount() {
        return 6;
    }

    public int getItemViewType(int position) {
        // Types outside 2..5 fall back to 1: type 0 or 7 gives the plain layout, while type 4
        // keeps the text layout.
        int type = ((DynamicItem) items.get(position)).type;
        return type >= 2 && type <= 5 ? type : 1;
    }

    public View getView(int position, View row, ViewGroup parent) {
        DynamicItem item = (DynamicItem) items.get(position);
        // A recycled row always comes from this adapter for the same view type, so the tag cast in
        // each else branch matches the holder built in that case.
        switch (getItemViewType(position)) {
            case 2:
                FriendDynamicMultiImageHolder images;
                // A null row means nothing can be recycled, so the row is inflated and each view
                // is looked up once and kept in the tag; later calls skip findViewById.
                if (row == null) {
                    row = inflater.inflate(R.layout.friend_dynamic_images, null);
                    images = new FriendDynamicMultiImageHolder(view);
                    images.avatarView = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
                    images.nameView = (TextView) row.findViewById(R.id.dynamic_name);
                    images.timeView = (TextView) row.findViewById(R.id.dynamic_time);
                    images.contentView = (TextView) row.findViewById(R.id.dynamic_content);
                    images.firstImageView = (ImageView) row.findViewById(R.id.dynamic_image1);
                    images.secondImageView = (ImageView) row.findViewById(R.id.dynamic_image2);
                    images.thirdImageView = (ImageView) row.findViewById(R.id.dynamic_image3);
                    images.fourthImageView = (ImageView) row.findViewById(R.id.dynamic_image4);
                    images.fifthImageView = (ImageView) row.findViewById(R.id.dynamic_image5);
                    row.setTag(images);
                } else {
                    images = (FriendDynamicMultiImageHolder) row.getTag();
                }
                bind(item, images.avatarView, images.nameView, images.timeView, images.contentView);
                ImageView[] cells = {images.firstImageView, images.secondImageView, images.thirdImageView,
                        images.fourthImageView, images.fifthImageView};
                // Shows at most five pictures. With three images, cells 0–2 load them and cells
                // 3–4 are set GONE; images past the fifth are not shown. The hiding matters
                // because a recycled row may still show an older entry's pictures.
                for (int i = 0; i < cells.length; i++) {
                    if (i < item.product.images.size()) {
                        cells[i].setVisibility(View.VISIBLE);
                        activity.imageLoader.loadImage(activity, NetUtil.getImageUrl(activity, (String) item.product.images.get(i), 0, 0),
                                cells[i], activity.defaultImage, 0, 0, null, 0);
                    } else {
                        cells[i].setVisibility(View.GONE);
                    }
                }
                break;
            case 3:
                FriendDynamicVideoHolder video;
                if (row == null) {
                    row = inflater.inflate(R.layout.friend_dynamic_video, null);
                    video = new FriendDynamicVideoHolder(view);
                    video.avatarView = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
                    video.nameView = (TextView) row.findViewById(R.id.dynamic_name);
                    video.timeView = (TextView) row.findViewById(R.id.dynamic_time);
                    video.contentView = (TextView) row.findViewById(R.id.dynamic_content);
                    video.videoLayout = (LinearLayout) row.findViewById(R.id.dynamic_video);
                    row.setTag(video);
                } else {
                    video = (FriendDynamicVideoHolder) row.getTag();
                }
                bind(item, video.avatarView, video.nameView, video.timeView, video.contentView);
                break;
            case 4:
                FriendDynamicSimpleHolder simple;
                if (row == null) {
                    row = inflater.inflate(R.layout.friend_dynamic_simple, null);
                    simple = new FriendDynamicSimpleHolder(view);
                    simple.avatarView = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
                    simple.nameView = (TextView) row.findViewById(R.id.dynamic_name);
                    simple.timeView = (TextView) row.findViewById(R.id.dynamic_time);
                    simple.contentView = (TextView) row.findViewById(R.id.dynamic_content);
                    simple.extraTextView = (TextView) row.findViewById(R.id.dynamic_extra);
                    row.setTag(simple);
                } else {
                    simple = (FriendDynamicSimpleHolder) row.getTag();
                }
                bind(item, simple.avatarView, simple.nameView, simple.timeView, simple.contentView);
                // The text layout adds the inner item's content in its extra text view, on top of
                // the shared views.
                simple.extraTextView.setText(item.innerItem.content);
                break;
            case 5:
                FriendDynamicLayoutHolder layout;
                if (row == null) {
                    row = inflater.inflate(R.layout.friend_dynamic_layout, null);
                    layout = new FriendDynamicLayoutHolder(view);
                    layout.avatarView = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
                    layout.nameView = (TextView) row.findViewById(R.id.dynamic_name);
                    layout.timeView = (TextView) row.findViewById(R.id.dynamic_time);
                    layout.contentView = (TextView) row.findViewById(R.id.dynamic_content);
                    layout.multiImageView = (LayoutImageView) row.findViewById(R.id.dynamic_grid);
                    row.setTag(layout);
                } else {
                    layout = (FriendDynamicLayoutHolder) row.getTag();
                }
                bind(item, layout.avatarView, layout.nameView, layout.timeView, layout.contentView);
                // The grid takes ImageItem objects, so each image address is wrapped in a new one.
                // A fresh list is built on every call, so recycled rows never share one.
                ArrayList pictures = new ArrayList();
                for (int i = 0; i < item.product.images.size(); i++) {
                    ImageItem picture = new ImageItem();
                    picture.url = (String) item.product.images.get(i);
                    pictures.add(picture);
                }
                layout.multiImageView.setImageResource(activity, pictures);
                break;
            default:
                FriendDynamicHolder plain;
                if (row == null) {
                    row = inflater.inflate(R.layout.friend_dynamic_plain, null);
                    plain = new FriendDynamicHolder(view);
                    plain.avatarView = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
                    plain.nameView = (TextView) row.findViewById(R.id.dynamic_name);
                    plain.timeView = (TextView) row.findViewById(R.id.dynamic_time);
                    plain.contentView = (TextView) row.findViewById(R.id.dynamic_content);
                    row.setTag(plain);
                } else {
                    plain = (FriendDynamicHolder) row.getTag();
                }
                bind(item, plain.avatarView, plain.nameView, plain.timeView, plain.contentView);
                break;
        }
        // Returns either the recycled row or the newly inflated one; the list view can hand it
        // back later for the same type.
        return row;
    }

    /**
     * Fills the views every layout shares. It loads the author's avatar with the activity's
     * default avatar, then sets the name, time and summary text. It runs on every getView, new or
     * recycled, so an older entry's text is always overwritten.
     */
    private void bind(DynamicItem item, RoundImageView avatar, TextView name, TextView time, TextView content) {
        activity.imageLoader.loadImage(activity, NetUtil.getImageUrl(activity, item.author.avatarUrl, 0, 0), avatar,
                activity.defaultAvatar, 0, 0, null, 0);
        name.setText(item.author.name);
        time.setText(item.time);
        content.setText(item.summary);
    }
}
