package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Sizes, names and the network check.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dipToPx(Context ctx, float dip) {
        return (int) (dip * ctx.getResources().getDisplayMetrics().density + 0.5F);
    }

    /** A file name part made from a text, the same for the same text. */
    public static String hashName(String text) {
        return Integer.toHexString(text.hashCode());
    }

    /** Whether a network is up. */
    public static boolean checkNetwork(Context ctx) {
        NetworkInfo info = ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The id of the app's drawable called name, 0 when there is none (area D). */
    public static int getDrawableId(Context ctx, String name) {
        return ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
    }
}
