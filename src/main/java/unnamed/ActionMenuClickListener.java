package unnamed;

import android.view.View;

/**
 * A menu entry's action: closes the menu and runs the action.
 */
final class ActionMenuClickListener implements View.OnClickListener {
    private MenuBarAdapter adapter;
    private ActionItem item;

    ActionMenuClickListener(MenuBarAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        adapter.menuBar.close();
        ActionHelper.open(adapter.activity, item, null);
    }
}
