package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one entry of the image viewer's bottom bar.
 */
final class ImageListViewHolder {
    ImageView icon;
    TextView text;

    /**
     * The adapter argument is not stored.
     */
    ImageListViewHolder(ImageListAdapter adapter) {
    }
}
