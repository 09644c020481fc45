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

    public static void logError(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    /** A server-driven form (area D). */
    public static ApiFormList fetchApiForm(Context ctx, int zid, int actionId, String sourceId, String actionParam,
                                           ActionItem item, boolean quiet) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, item.serverId) + "/action/fetchApiForm." + ServerConfig.pageExtension
                + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + java.net.URLEncoder.encode(sourceId)
                + ServerConfig.getCommonParams(ctx) + actionParam;
        return new ApiFormList(HttpClient.request(ctx, url, 0, true, quiet));
    }

    /** Sends a form's values (params, each led by "&") through action (area D). */
    public static ContentResult submitForm(Context ctx, ActionItem action, String params) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, action.serverId) + "/action/submitForm." + ServerConfig.pageExtension
                + "?ZID=" + action.zid + "&ActionID=" + action.actionId + "&SourceID="
                + java.net.URLEncoder.encode(action.sourceId) + ServerConfig.getCommonParams(ctx) + action.actionParam + params;
        return new ContentResult(HttpClient.request(ctx, url, 0, true, false).getChild("status"));
    }

    /**
     * A content or detail page: the page at url (or the action's own), page number page, NavID
     * navId, laid out for width; noOptimize 1 asks for the page as it is, refresh "1" skips caches.
     */
    public static HtmlPageInfo loadHtmlPage(Context ctx, int zid, int actionId, String url, String actionParam, int page,
                                            int noOptimize, String navId, String refresh, int width, ActionItem item,
                                            boolean quiet) throws Exception {
        String address = ServerConfig.getBaseUrl(ctx, item.serverId) + "/loadHtmlPage." + ServerConfig.pageExtension
                + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + java.net.URLEncoder.encode(url)
                + "&ActionParam=" + java.net.URLEncoder.encode(actionParam) + "&CurrentPage=" + page
                + "&NoOptimize=" + noOptimize + "&NavID=" + java.net.URLEncoder.encode(navId) + "&Refresh=" + refresh
                + "&Width=" + width + ServerConfig.getCommonParams(ctx);
        return new HtmlPageInfo(HttpClient.request(ctx, address, 0, true, quiet));
    }

    /** The next page (page) of a microblog's reposts or comments, asked for as request (area D). */
    public static RelativeListResult fetchRelativeList(Context ctx, String request, int page, boolean quiet) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/fetchRelativeList." + ServerConfig.pageExtension + "?Request="
                + java.net.URLEncoder.encode(request) + "&Page=" + page + ServerConfig.getCommonParams(ctx);
        return new RelativeListResult(HttpClient.request(ctx, url, 0, true, quiet));
    }
}
