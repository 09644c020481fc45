package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of the same-commodity list.
 */
final class CommodityViewHolder {
    ImageView imageView;
    TextView titleView;

    /**
     * Neither argument is kept; both views start null.
     */
    CommodityViewHolder(CommodityListAdapter adapter, byte unused) {
    }
}
