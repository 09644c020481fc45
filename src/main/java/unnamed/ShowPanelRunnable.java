package unnamed;

import android.view.View;

/**
 * Shows the shade behind the category list once the list has slid in.
 */
final class ShowPanelRunnable implements Runnable {
    final PanelAnimationListener listener;

    ShowPanelRunnable(PanelAnimationListener listener) {
        this.listener = listener;
    }

    public final void run() {
        // Only the container is shown, so the shade appears after the slide has finished.
        listener.panel.container.setVisibility(View.VISIBLE);
    }
}
