package unnamed;

import android.view.View;

/**
 * The image viewer's controls (close button and bottom bar): shown on a touch, toggled by the
 * viewer button.
 */
public final class ViewerControls {
    private final View view;

    public ViewerControls(View view) {
        this.view = view;
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public void toggle() {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
