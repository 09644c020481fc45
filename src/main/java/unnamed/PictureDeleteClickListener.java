/*
 * Removes the picture at a position fixed when the listener was made, then redraws the grid.
 */
package unnamed;

import android.view.View;

/**
 * Takes a picture off the evaluation's grid.
 */
final class PictureDeleteClickListener implements View.OnClickListener {
    private PictureGridAdapter adapter;
    private int position;

    PictureDeleteClickListener(PictureGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // position is an int, so this is List.remove by index; later items shift down by one.
        adapter.getItems().remove(position);
        adapter.notifyDataSetChanged();
    }
}
