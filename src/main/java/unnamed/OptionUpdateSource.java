package unnamed;

import android.view.View;

/**
 * The update row: asks the server for a newer version off the UI thread.
 */
final class OptionUpdateSource implements View.OnClickListener {
    final OptionListAdapter adapter;

    OptionUpdateSource(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Each tap starts a new thread, so repeated taps run checks side by side.
        new Thread(new UpdateCheckTask(this)).start();
    }
}
