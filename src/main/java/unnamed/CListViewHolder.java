package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a title row: its title and icon.
 */
final class CListViewHolder {
    TextView titleView;
    ImageView iconView;

    /**
     * The adapter argument is not stored; whoever builds the row fills the fields.
     */
    CListViewHolder(Object adapter) {
    }
}
