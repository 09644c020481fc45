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

    /** A page of the user's recent conversations, the latest message of each. */
    public static MessageLoadResult getLastMessages(Context ctx, int pageSize, int page) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/weshop/user/getLastMessages." + ServerConfig.pageExtension
                + "?PageSize=" + pageSize + "&CurrentPage=" + page + ServerConfig.getCommonParams(ctx);
        return new MessageLoadResult(HttpClient.request(ctx, url, 0, true, false));
    }

    /** A page of the chat that param names ("&toUID=.."), newest first. */
    public static SendResult getMessageHistory(Context ctx, String param, int pageSize, int page) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/weshop/user/getMessageHistory." + ServerConfig.pageExtension
                + "?PageSize=" + pageSize + "&CurrentPage=" + page + param + ServerConfig.getCommonParams(ctx);
        return new SendResult(HttpClient.request(ctx, url, 0, true, false));
    }

    /** Removes an item from the user's favourites. */
    public static ListEntry removeFavorite(Context ctx, long itemId, long gid) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/removeFavorite." + ServerConfig.pageExtension + "?ItemId=" + itemId
                + "&gid=" + gid + ServerConfig.getCommonParams(ctx);
        return new ListEntry(HttpClient.request(ctx, url, 0, true, false));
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

    /** Likes comment commentId. */
    public static ContentResult likeComment(Context ctx, long commentId) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/likeComment." + ServerConfig.pageExtension + "?commentId=" + commentId
                + ServerConfig.getCommonParams(ctx);
        return new ContentResult(HttpClient.request(ctx, url, 0, true, false).getChild("status"));
    }
}
