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
        // Adding 0.5 rounds to the nearest pixel: 3 dip at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dip * ctx.getResources().getDisplayMetrics().density + 0.5F);
    }

    /** A file name part made from a text, the same for the same text. */
    public static String hashName(String text) {
        // Equal texts give equal names, but different texts can collide; a negative hash gives
        // eight hex digits.
        return Integer.toHexString(text.hashCode());
    }

    /** Whether a network is up. */
    public static boolean checkNetwork(Context ctx) {
        NetworkInfo info = ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The id of the drawable named name, 0 when there is none. */
    public static int getDrawableId(Context ctx, String name) {
        return ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
    }

    /** The JPEG bytes of bitmap, recycled after when recycle is set. */
    public static byte[] bitmapToBytes(android.graphics.Bitmap bitmap, boolean recycle) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Quality 90 of 100; compressing happens before any recycle, which would leave the bitmap
        // unusable.
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /** A price with two decimals ("12.5" gives "12.50"). */
    public static String formatPrice(String price) {
        // Uses the default locale, so the decimal mark may be a comma; a non-number throws
        // NumberFormatException.
        return String.format("%.2f", Double.parseDouble(price));
    }
}
