package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a category row: its name and its open/closed arrow.
 */
final class GroupViewHolder {
    TextView title;
    ImageView indicator;

    /**
     * The panel argument is ignored; fields start null until assigned.
     */
    GroupViewHolder(ShopCategoryPanel panel) {
    }
}
