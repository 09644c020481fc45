package unnamed;

import android.view.View;

/**
 * A part of a screen that is shown, hidden and toggled: the image viewer's controls (close button
 * and bottom bar), the Google map's panel.
 */
public final class ViewerControls {
    private final View view;

    public ViewerControls(View view) {
        this.view = view;
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // GONE gives up the view's space as well, unlike INVISIBLE.
        view.setVisibility(View.GONE);
    }

    public void toggle() {
        // Anything that is not VISIBLE, INVISIBLE included, becomes VISIBLE.
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
