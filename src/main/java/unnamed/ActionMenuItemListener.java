package unnamed;

import android.content.DialogInterface;

/**
 * A pick in a row's action menu: a delete (402) removes the row through the server, any other
 * action runs.
 */
final class ActionMenuItemListener implements DialogInterface.OnClickListener {
    final ActionMenuClickListener listener;

    ActionMenuItemListener(ActionMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is an index into item.actions, matching the order of the titles offered.
        ActionItem action = (ActionItem) listener.item.actions.get(which);
        // Only actionId 402 deletes. The deletion runs on its own thread through ListOwner, off
        // the UI thread.
        if (action.actionId == 402) {
            new Thread(new ListOwner(this)).start();
        } else {
            ActionHelper.open(listener.adapter.activity, action, null);
        }
    }
}
