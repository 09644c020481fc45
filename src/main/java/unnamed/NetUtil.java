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

    /** The parcels of the order that param names, as ListItems whose actionParam is each one's key. */
    public static java.util.ArrayList getLogisticItems(Context ctx, String param) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/weshop/order/getLogisticItems." + ServerConfig.pageExtension + "?"
                + param + ServerConfig.getCommonParams(ctx);
        java.util.ArrayList items = new java.util.ArrayList();
        for (JsonNode node : HttpClient.request(ctx, url, 0, true, false).getList("items")) {
            items.add(new ListItem(node));
        }
        return items;
    }

    /** The trace of the parcel that param names. */
    public static LogisticTraceResult getLogisticTrace(Context ctx, String param) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/weshop/order/getLogisticTrace." + ServerConfig.pageExtension + "?"
                + param + ServerConfig.getCommonParams(ctx);
        return new LogisticTraceResult(HttpClient.request(ctx, url, 0, true, false));
    }

    /** A page of the user's orders, filtered by param ("FilterType=n"). */
    public static OrderRequest getMyOrderPage(Context ctx, String param, int page) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/weshop/order/getMyOrderPage." + ServerConfig.pageExtension + "?"
                + param + "&page=" + page + ServerConfig.getCommonParams(ctx);
        return new OrderRequest(HttpClient.request(ctx, url, 0, true, false));
    }

    /** The shop account page of the logged-in user. */
    public static UserInfo getUserInfo(Context ctx) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/weshop/user/getUserInfo." + ServerConfig.pageExtension + "?"
                + ServerConfig.getCommonParams(ctx);
        return new UserInfo(HttpClient.request(ctx, url, 0, true, false));
    }
}
