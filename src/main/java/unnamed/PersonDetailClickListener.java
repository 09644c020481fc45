/*
 * Click handler bound to one person detail row; it opens the row's action through ActionHelper
 * using the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Runs a person detail row's action, when it has one.
 */
final class PersonDetailClickListener implements View.OnClickListener {
    private PersonDetailAdapter adapter;
    private PersonDetailItem item;

    PersonDetailClickListener(PersonDetailAdapter adapter, PersonDetailItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Rows without an action ignore the click.
        if (item.action != null) {
            ActionHelper.open(adapter.activity, item.action, null);
        }
    }
}
