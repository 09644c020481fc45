package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Marks an option row while it is pressed; the click itself goes to the row's click listener.
 */
final class OptionTouchListener implements View.OnTouchListener {
    private OptionListAdapter adapter;
    private int position;

    OptionTouchListener(OptionListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(adapter.activity.getResources().getColor(cn.zhui.client2910072.R.color.option_pressed));
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Color 0 is transparent, which clears the pressed mark on release or cancel.
            v.setBackgroundColor(0);
        }
        // Returning false leaves the event unconsumed, so the row's click listener still gets the
        // click.
        return false;
    }
}
