package unnamed;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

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
     * One page of the list that item opens, its keyword added; pageSize 0 takes the server's
     * page size.
     */
    public static FavListResult loadList(Context ctx, ActionItem item, String keyword, int page, int pageSize,
                                         boolean refresh) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, item.serverId) + "/loadList." + ServerConfig.pageExtension
                + "?ZID=" + item.zid + "&ActionID=" + item.actionId + "&SourceID=" + URLEncoder.encode(item.sourceId)
                + "&ActionParam=" + URLEncoder.encode(item.actionParam) + "&Keyword=" + URLEncoder.encode(keyword)
                + "&CurrentPage=" + page + "&PageSize=" + pageSize + ServerConfig.getCommonParams(ctx);
        return new FavListResult(HttpClient.request(ctx, url, 0, true, false));
    }

    /** The user's favourites, page 1. */
    public static FavListResult requestFavList(Context ctx) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/requestFavList." + ServerConfig.pageExtension + "?CurrentPage=1"
                + ServerConfig.getCommonParams(ctx);
        return new FavListResult(HttpClient.request(ctx, url, 0, true, false));
    }

    /** Removes an item from the user's favourites. */
    public static ListEntry removeFavorite(Context ctx, long itemId, long gid) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/removeFavorite." + ServerConfig.pageExtension + "?ItemId=" + itemId
                + "&gid=" + gid + ServerConfig.getCommonParams(ctx);
        return new ListEntry(HttpClient.request(ctx, url, 0, true, false));
    }
}
