package unnamed;

import android.content.Intent;

/**
 * What a screen's view does with the results of the screens it opened.
 */
public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
