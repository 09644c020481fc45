package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one picture of the evaluation's grid.
 */
final class PictureHolder {
    ImageView image;
    TextView progressText;
    View mask;
    ImageView deleteButton;

    /**
     * The adapter argument is not kept; the fields are set by the caller.
     */
    PictureHolder(PictureGridAdapter adapter) {
    }
}
