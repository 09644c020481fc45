package unnamed;

import android.os.Bundle;

/**
 * Told when a screen saves its state.
 */
public interface SaveStateListener {
    void saveState(Bundle outState);
}
