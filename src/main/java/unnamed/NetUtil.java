package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The app's server calls, image addresses and logging.
 */
public final class NetUtil {
    private static final String TAG = "Zhui";

    private NetUtil() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tag, msg);
    }

    /** The full address of an image: the server's for a path, the given one for a full URL. */
    public static String getImageUrl(Context ctx, String url, int width, int height) {
        if (url == null || url.equals("") || url.startsWith("http")) {
            return url;
        }
        return ServerConfig.getBaseUrl(ctx, "") + url;
    }

    /** The home page's content. */
    public static PageData loadHomePage(Context ctx) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/home/Index." + ServerConfig.pageExtension + "?"
                + ServerConfig.getCommonParams(ctx);
        return new PageData(HttpClient.request(ctx, url, 0, true, false));
    }

    /** A page of the friends' feed. */
    public static DynamicPage getFriendDynamicList(Context ctx, int page, int pageSize) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/getFriendDynamicList." + ServerConfig.pageExtension + "?page=" + page
                + "&pageSize=" + pageSize + ServerConfig.getCommonParams(ctx);
        return new DynamicPage(HttpClient.request(ctx, url, 0, true, false));
    }
}
