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

    /** A module page, with params added to its address. */
    public static ModulePage loadModulePage(Context ctx, String moduleId, String params) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/loadModulePage." + ServerConfig.pageExtension + "?ModuleID="
                + java.net.URLEncoder.encode(moduleId) + "&Param=" + java.net.URLEncoder.encode(params)
                + ServerConfig.getCommonParams(ctx);
        return new ModulePage(HttpClient.request(ctx, url, 0, true, false));
    }

    /** Reads a link: "action:N" and "actiongroup:N" (or "actionitems:N") are the app's own, http(s) links are outside ones. */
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
        } else if (scheme.equals("http") || scheme.equals("https")) {
            parsed.isOrgUrl = true;
        }
        return parsed;
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    /** The newest content after lastId, or null when there is none. */
    public static AlarmInfo checkNewContent(Context ctx, long lastId) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/checkNewContent." + ServerConfig.pageExtension + "?LastID=" + lastId
                + ServerConfig.getCommonParams(ctx);
        JsonNode node = HttpClient.request(ctx, url, 0, true, false);
        return node.getInt("count") > 0 ? new AlarmInfo(node) : null;
    }

    /** Raises the new-content alert, with vibration when the setting asks for it. */
    public static void showAlarm(Context ctx, AlarmInfo info) {
        ctx.getSharedPreferences("cn.zhui.client2910072_preferences", 0).edit().putLong("NewLastID", info.newLastId).commit();
        if (ctx.getSharedPreferences("cn.zhui.client2910072_preferences", 0).getBoolean("vibrate", false)) {
            ((android.os.Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500L);
        }
        android.content.Intent intent = new android.content.Intent(ctx, cn.zhui.client2910072.AlarmAlert.class);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("AlarmInfo", info);
        ctx.startActivity(intent);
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
