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

    /**
     * Reads a link: "action:N" and "actiongroup:N" (or "actionitems:N") are the app's own,
     * "content:NavID" (or "content:NavID:url") a content page, http(s) links are outside ones.
     */
    public static ParsedUrl parseUrl(Context ctx, String url) {
        ParsedUrl parsed = new ParsedUrl();
        int colon = url.indexOf(':');
        String scheme = colon < 0 ? "" : url.substring(0, colon).toLowerCase();
        if (scheme.equals("action")) {
            parsed.actionType = UrlActionType.ACTION;
            parsed.index = url.substring(colon + 1);
        } else if (scheme.equals("actiongroup") || scheme.equals("actionitems")) {
            parsed.actionType = UrlActionType.ACTIONGROUP;
            parsed.index = url.substring(colon + 1);
        } else if (scheme.equals("content")) {
            parsed.isContent = true;
            String rest = url.substring(colon + 1);
            int next = rest.indexOf(':');
            parsed.navId = next < 0 ? rest : rest.substring(0, next);
            parsed.url = next < 0 ? "" : rest.substring(next + 1);
        } else if (scheme.equals("http") || scheme.equals("https")) {
            parsed.isOrgUrl = true;
        }
        return parsed;
    }

    /** The item a shake gives for item's list, its images sized imageSize. */
    public static FavListResult loadShakeData(Context ctx, ActionItem item, String keyword, int page, int imageSize,
                                              boolean quiet) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, item.serverId) + "/loadShakeData." + ServerConfig.pageExtension
                + "?ZID=" + item.zid + "&ActionID=" + item.actionId + "&Keyword=" + java.net.URLEncoder.encode(keyword)
                + "&CurrentPage=" + page + "&ImageSize=" + imageSize + ServerConfig.getCommonParams(ctx);
        return new FavListResult(HttpClient.request(ctx, url, 0, true, quiet));
    }
}
