package unnamed;

import android.widget.TextView;

/**
 * The views of a sub-category row.
 */
final class ChildViewHolder {
    TextView title;

    /**
     * panel is not stored; whoever builds the row fills title.
     */
    ChildViewHolder(ShopCategoryPanel panel) {
    }
}
