package unnamed;

import android.widget.TextView;

/**
 * The views of one region row.
 */
final class CityViewHolder {
    TextView nameText;

    /**
     * Neither argument is kept; nameText starts null.
     */
    CityViewHolder(CityListAdapter adapter, byte unused) {
    }
}
