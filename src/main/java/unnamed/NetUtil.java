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

    /** A page of a shop's comments; params name the shop. */
    public static CommentPage getWeShopComments(Context ctx, String params, int page, int pageSize) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/getWeShopComments." + ServerConfig.pageExtension + "?page=" + page
                + "&pageSize=" + pageSize + params + ServerConfig.getCommonParams(ctx);
        return new CommentPage(HttpClient.request(ctx, url, 0, true, false));
    }

    /** A page of an item's comments; params name the item. */
    public static CommentPage getItemComments(Context ctx, String params, int page, int pageSize) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/getItemComments." + ServerConfig.pageExtension + "?page=" + page
                + "&pageSize=" + pageSize + params + ServerConfig.getCommonParams(ctx);
        return new CommentPage(HttpClient.request(ctx, url, 0, true, false));
    }

    /** Deletes the user's own comment. */
    public static ContentResult deleteComment(Context ctx, long commentId) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/deleteComment." + ServerConfig.pageExtension + "?commentId=" + commentId
                + ServerConfig.getCommonParams(ctx);
        return new ContentResult(HttpClient.request(ctx, url, 0, true, false).getChild("status"));
    }

    /**
     * Posts a comment on targetId (a shop's when groupId is not 0), a reply when replyCommentId is
     * not 0, with the uploaded pictures picIds, or on the order orderParams names.
     */
    public static CommentSubmitResult submitComment(Context ctx, long targetId, String text, long replyCommentId,
                                                    long replyAuthorId, long groupId, String picIds, String orderParams) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/submitComment." + ServerConfig.pageExtension + "?targetId=" + targetId
                + "&text=" + java.net.URLEncoder.encode(text, "UTF-8") + "&replyCommentId=" + replyCommentId
                + "&replyAuthorId=" + replyAuthorId + "&groupId=" + groupId + "&picIds=" + java.net.URLEncoder.encode(picIds, "UTF-8")
                + "&orderParams=" + java.net.URLEncoder.encode(orderParams == null ? "" : orderParams, "UTF-8")
                + ServerConfig.getCommonParams(ctx);
        return new CommentSubmitResult(HttpClient.request(ctx, url, 0, true, false));
    }

    /** A page of the shop's home page that params name; a kid in params picks the list. */
    public static OrderListPageResult getOrderListPage(Context ctx, String params, int page, int pageSize) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/getOrderListPage." + ServerConfig.pageExtension + "?page=" + page
                + "&pageSize=" + pageSize + params + ServerConfig.getCommonParams(ctx);
        return new OrderListPageResult(HttpClient.request(ctx, url, 0, true, false));
    }

    /** Stops following the store that params name. */
    public static PersonalCenterResult unfollowStore(Context ctx, String params) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/unfollowStore." + ServerConfig.pageExtension + "?" + params
                + ServerConfig.getCommonParams(ctx);
        return new PersonalCenterResult(HttpClient.request(ctx, url, 0, true, false));
    }

    /** What the user has bought at the shop that params name. */
    public static PersonalCenterResult fetchBuyInfo(Context ctx, String params) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/fetchBuyInfo." + ServerConfig.pageExtension + "?" + params
                + ServerConfig.getCommonParams(ctx);
        return new PersonalCenterResult(HttpClient.request(ctx, url, 0, true, false));
    }
}
