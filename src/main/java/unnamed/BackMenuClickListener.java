package unnamed;

import android.view.View;

/**
 * Menu entry 101: closes the menu and goes back from the screen.
 */
final class BackMenuClickListener implements View.OnClickListener {
    private MenuBarAdapter adapter;

    BackMenuClickListener(MenuBarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // The menu is closed first, then the activity finishes; both go through the adapter.
        adapter.menuBar.close();
        adapter.activity.finish();
    }
}
