package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * One row of the menu bar: its icon and title.
 */
final class MenuItemViewHolder {
    final MenuBarAdapter adapter;
    /**
     * Both views start null; whoever builds the row assigns them.
     */
    ImageView icon;
    TextView title;

    MenuItemViewHolder(MenuBarAdapter adapter) {
        this.adapter = adapter;
    }
}
