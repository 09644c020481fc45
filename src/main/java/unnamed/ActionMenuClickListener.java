package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * The ">>" button of a row with several actions: offers the row's actions in a menu.
 */
final class ActionMenuClickListener implements View.OnClickListener {
    final ListAdapter adapter;
    final ContentItem item;

    ActionMenuClickListener(ListAdapter adapter, ContentItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        CharSequence[] titles = new CharSequence[item.actions.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((ActionItem) item.actions.get(i)).title;
        }
        new AlertDialog.Builder(adapter.activity).setItems(titles, new ActionMenuItemListener(this)).show();
    }
}
