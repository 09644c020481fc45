package unnamed;

import android.view.MotionEvent;

/**
 * Told of every touch on the activity that holds it.
 */
public interface TouchEventListener {
    /**
     * Receives the event itself; since it returns nothing, it cannot consume the event.
     */
    void onTouchEvent(MotionEvent event);
}
