package unnamed;

import android.view.View;

/**
 * The click of an option row whose action no row of the list has; its job is not in the code.
 */
final class OptionClickListener implements View.OnClickListener {
    OptionClickListener(OptionListAdapter adapter) {
    }

    /**
     * The adapter argument is kept nowhere; a click changes nothing.
     */
    @Override
    public final void onClick(View v) {
    }
}
