package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a goods cell.
 */
final class GoodsViewHolder {
    ImageView image;
    TextView title;
    TextView price;
    TextView oldPrice;

    /**
     * Both arguments are ignored; fields start null until assigned.
     */
    GoodsViewHolder(GalleryListAdapter adapter, byte unused) {
    }
}
