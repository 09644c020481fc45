package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one home grid cell.
 */
final class HomeGridHolder {
    ImageView icon;
    TextView title;
    TextView badge;

    /**
     * The adapter argument is ignored; fields start null until assigned.
     */
    HomeGridHolder(ResultAdapter adapter) {
    }
}
