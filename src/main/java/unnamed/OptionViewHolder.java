package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one option row.
 */
final class OptionViewHolder {
    TextView text;
    ImageView icon;

    /**
     * Fields start null; the adapter argument is not stored.
     */
    OptionViewHolder(OptionListAdapter adapter) {
    }
}
