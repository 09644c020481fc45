package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of an image cell: its image, title and subtitle.
 */
final class GalleryItemViewHolder {
    ImageView image;
    TextView title;
    TextView subtitle;

    /**
     * Both arguments are ignored; fields start null until assigned.
     */
    GalleryItemViewHolder(GalleryListAdapter adapter, byte unused) {
    }
}
