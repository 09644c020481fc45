package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * A menu bar entry's action (closes the menu and runs it), or the ">>" button of a list row with
 * several actions (offers the row's actions in a menu).
 */
final class ActionMenuClickListener implements View.OnClickListener {
    private MenuBarAdapter menuAdapter;
    private ActionItem action;
    final ListAdapter adapter;
    final ContentItem item;

    /**
     * Menu bar form: adapter and item stay null.
     */
    ActionMenuClickListener(MenuBarAdapter adapter, ActionItem item) {
        this.menuAdapter = adapter;
        this.action = item;
        this.adapter = null;
        this.item = null;
    }

    /**
     * Row form: menuAdapter and action stay null, and the null menuAdapter picks the row branch in
     * onClick.
     */
    ActionMenuClickListener(ListAdapter adapter, ContentItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (menuAdapter != null) {
            // The menu is closed before the action runs.
            menuAdapter.menuBar.close();
            ActionHelper.open(menuAdapter.activity, action, null);
            return;
        }
        // Titles follow the order of item.actions, so ActionMenuItemListener maps the picked index
        // straight back to its action.
        CharSequence[] titles = new CharSequence[item.actions.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((ActionItem) item.actions.get(i)).title;
        }
        new AlertDialog.Builder(adapter.activity).setItems(titles, new ActionMenuItemListener(this)).show();
    }
}
