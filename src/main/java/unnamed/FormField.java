package unnamed;

import android.view.View;

/**
 * An input of a form and the key its value is sent under.
 */
public final class FormField {
    public View view;
    /**
     * Holds the key; view holds the entered value.
     */
    public ActionParams params;

    public FormField(View view, ActionParams params) {
        this.view = view;
        this.params = params;
    }
}
