package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A spinner of a form with its entry and the choices it shows.
 */
public final class SpinnerHolder {
    public ActionEntry item;
    public View view;
    public ArrayList options;

    /**
     * Keeps the entry, its view and its choices together so they can be looked up later.
     */
    public SpinnerHolder(ActionEntry item, View view, ArrayList options) {
        this.item = item;
        this.view = view;
        this.options = options;
    }
}
