package unnamed;

import android.content.Intent;

/**
 * Told of the results that come back to the screen's activity.
 */
public interface ActivityResultListener {
    /**
     * Receives the arguments of Activity.onActivityResult as the activity gets them.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
