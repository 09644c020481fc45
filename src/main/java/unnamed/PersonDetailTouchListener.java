/*
 * Gives a row touch feedback. On touch down its background turns to the pressed colour, and on up
 * or cancel it goes back to the odd-row colour.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Marks a person detail row while it is touched.
 */
final class PersonDetailTouchListener implements View.OnTouchListener {
    private PersonDetailAdapter adapter;

    PersonDetailTouchListener(PersonDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(cn.zhui.client2910072.R.color.row_pressed));
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setBackgroundColor(v.getResources().getColor(R.color.row_odd));
        }
        // Returning false leaves the event unconsumed, so the view's own click and long-click
        // handling still runs after the colour change.
        return false;
    }
}
