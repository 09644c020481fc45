package unnamed;

import android.widget.ImageView;

/**
 * The views of one cell of an album's grid.
 */
final class AlbumThumbHolder {
    ImageView thumbnail;
    ImageView checkMark;

    /**
     * The constructor sets nothing, so both views start null.
     */
    AlbumThumbHolder(SelectedImageAdapter adapter) {
    }
}
