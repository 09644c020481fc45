/*
 * Static wrappers that pass a tag and message to Android's debug and error logs.
 */
package unnamed;

import android.util.Log;

/**
 * Image helpers and their logging.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
