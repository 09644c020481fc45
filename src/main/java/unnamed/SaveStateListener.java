package unnamed;

import android.os.Bundle;

/**
 * Saves a screen's state with its activity's.
 */
public interface SaveStateListener {
    /**
     * Adds this screen's values to the bundle the activity is saving.
     */
    void onSaveState(Bundle state);
}
