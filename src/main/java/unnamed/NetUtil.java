package unnamed;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

/**
 * The app's server calls, image addresses and logging.
 */
public final class NetUtil {
    /**
     * Tag for log() and the one-argument logDebug(); the other log methods take their own tag.
     */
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
        // null and "" come back unchanged; the "http" prefix also covers https addresses.
        if (url == null || url.equals("") || url.startsWith("http")) {
            return url;
        }
        // Nothing is put between base and path: "/img/a.png" gives base + "/img/a.png".
        return ServerConfig.getBaseUrl(ctx, "") + url;
    }

    /** The home page's content. */
    public static PageData loadHomePage(Context ctx) throws Exception {
        // getCommonParams is appended straight after a value throughout this class, so its text
        // must bring its own leading separator.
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

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    /** The newest content after lastId, or null when there is none. */
    public static AlarmInfo checkNewContent(Context ctx, long lastId) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/checkNewContent." + ServerConfig.pageExtension + "?LastID=" + lastId
                + ServerConfig.getCommonParams(ctx);
        JsonNode node = HttpClient.request(ctx, url, 0, true, false);
        // A count of 0 or less gives null, so callers must check before using the result.
        return node.getInt("count") > 0 ? new AlarmInfo(node) : null;
    }

    /** Raises the new-content alert, with vibration when the setting asks for it. */
    public static void showAlarm(Context ctx, AlarmInfo info) {
        // commit() writes synchronously, so NewLastID is stored before the alert starts.
        ctx.getSharedPreferences("cn.zhui.client2910072_preferences", Context.MODE_PRIVATE).edit().putLong("NewLastID", info.newLastId).commit();
        // Vibrates for 500 ms only when "vibrate" is true; a missing setting means no vibration.
        if (ctx.getSharedPreferences("cn.zhui.client2910072_preferences", Context.MODE_PRIVATE).getBoolean("vibrate", false)) {
            ((android.os.Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500L);
        }
        android.content.Intent intent = new android.content.Intent(ctx, cn.zhui.client2910072.AlarmAlert.class);
        // Needed because ctx may be a non-Activity context, which cannot start an activity outside
        // a new task.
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
        // Uses item.serverId's base, unlike calls that pass "". keyword, sourceId and actionParam
        // must be non-null, as URLEncoder.encode throws NullPointerException on null.
        String url = ServerConfig.getBaseUrl(ctx, item.serverId) + "/loadList." + ServerConfig.pageExtension
                + "?ZID=" + item.zid + "&ActionID=" + item.actionId + "&SourceID=" + URLEncoder.encode(item.sourceId)
                + "&ActionParam=" + URLEncoder.encode(item.actionParam) + "&Keyword=" + URLEncoder.encode(keyword)
                + "&CurrentPage=" + page + "&PageSize=" + pageSize + ServerConfig.getCommonParams(ctx);
        return new FavListResult(HttpClient.request(ctx, url, 0, true, false));
    }

    /** The user's favourites, page 1. */
    public static FavListResult requestFavList(Context ctx) throws Exception {
        // The page is fixed at 1.
        String url = ServerConfig.getBaseUrl(ctx, "") + "/requestFavList." + ServerConfig.pageExtension + "?CurrentPage=1"
                + ServerConfig.getCommonParams(ctx);
        return new FavListResult(HttpClient.request(ctx, url, 0, true, false));
    }

    /** Removes an item from the user's favourites. */
    public static ListEntry removeFavorite(Context ctx, long itemId, long gid) throws Exception {
        // ListOwner passes gid 0.
        String url = ServerConfig.getBaseUrl(ctx, "") + "/removeFavorite." + ServerConfig.pageExtension + "?ItemId=" + itemId
                + "&gid=" + gid + ServerConfig.getCommonParams(ctx);
        return new ListEntry(HttpClient.request(ctx, url, 0, true, false));
    }

    /** The user's cart, by shop. */
    public static CartListResult getCartList(Context ctx) throws Exception {
        return new CartListResult(HttpClient.request(ctx, methodUrl(ctx, "getCartList", ""), 0, true, false));
    }

    /** The checkout of the user's cart. */
    public static OrderCartResult getOrderCart(Context ctx) throws Exception {
        return new OrderCartResult(HttpClient.request(ctx, methodUrl(ctx, "getOrderCart", ""), 0, true, false));
    }

    /** The user's receiver addresses. */
    public static AddressInfo getReceiverInfo(Context ctx) throws Exception {
        return new AddressInfo(HttpClient.request(ctx, methodUrl(ctx, "getReceiverInfo", ""), 0, true, false));
    }

    /** Saves the changes to a receiver address. */
    public static ContentResult updateReceiver(Context ctx, ReceiverInfo r) throws Exception {
        // Text fields are UTF-8 encoded and must be non-null; ids and isDefault go in raw.
        String query = "&ReceiverId=" + r.id + "&Province=" + r.provinceId + "&City=" + r.cityId + "&District=" + r.districtId
                + "&postCode=" + java.net.URLEncoder.encode(r.postCode, "UTF-8") + "&address=" + java.net.URLEncoder.encode(r.address, "UTF-8")
                + "&fullAddress=" + java.net.URLEncoder.encode(r.fullAddress, "UTF-8")
                + "&receiverName=" + java.net.URLEncoder.encode(r.receiverName, "UTF-8")
                + "&mobileNumber=" + java.net.URLEncoder.encode(r.mobileNumber, "UTF-8") + "&IsDefault=" + r.isDefault;
        return new ContentResult(HttpClient.request(ctx, methodUrl(ctx, "updateReceiver", query), 0, true, false).getChild("status"));
    }

    /** The regions under the region parentId (1: the provinces). */
    public static CityListResult getCityList(Context ctx, int parentId) throws Exception {
        return new CityListResult(HttpClient.request(ctx, methodUrl(ctx, "getCityList", "&ParentId=" + parentId), 0, true, false));
    }

    /** The freight and discount of count goods of a shop sent to a receiver. */
    public static SubmitResponse fetchOrderPrice(Context ctx, long shopId, int count, long receiverId, long skuId) throws Exception {
        // Only numbers, so nothing needs encoding.
        return new SubmitResponse(HttpClient.request(ctx, methodUrl(ctx, "fetchOrderPrice", "&ShopId=" + shopId + "&BuyCount=" + count
                + "&ReceiverId=" + receiverId + "&SkuId=" + skuId), 0, true, false));
    }

    /** Shows a spinning dialog with message. */
    public static android.app.ProgressDialog showProgress(Context ctx, CharSequence title, CharSequence message, boolean cancelable) {
        // true makes the dialog indeterminate: a spinner with no progress value.
        return android.app.ProgressDialog.show(ctx, title, message, true, cancelable);
    }

    /** Shows a dialog with title, message and icon, closed by OK. */
    public static void showDialog(android.app.Activity activity, String title, String message, int icon) {
        // OK has no listener, so it only closes the dialog.
        new android.app.AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** The address of the server call named method, with query and the common parameters. */
    private static String methodUrl(Context ctx, String method, String query) {
        // With query "&ParentId=1" this gives base + "/getCityList." + pageExtension +
        // "?&ParentId=1" + common params; query must lead with "&" or be "".
        return ServerConfig.getBaseUrl(ctx, "") + "/" + method + "." + ServerConfig.pageExtension + "?" + query
                + ServerConfig.getCommonParams(ctx);
    }

    /** A page of the friends' feed. */
    public static DynamicPage getFriendDynamicList(Context ctx, int page, int pageSize) throws Exception {
        // page comes before pageSize here, the reverse of getLastMessages and getMessageHistory.
        String url = ServerConfig.getBaseUrl(ctx, "") + "/getFriendDynamicList." + ServerConfig.pageExtension + "?page=" + page
                + "&pageSize=" + pageSize + ServerConfig.getCommonParams(ctx);
        return new DynamicPage(HttpClient.request(ctx, url, 0, true, false));
    }

    /** A page of a shop's comments; params name the shop. */
    public static CommentPage getWeShopComments(Context ctx, String params, int page, int pageSize) throws Exception {
        // params is appended raw: it must lead with "&" and be encoded already. The same holds in
        // getItemComments and getOrderListPage.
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
        // text and picIds must be non-null; only orderParams turns null into "". All three are
        // UTF-8 encoded.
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
        // params sits right after "?" and is not encoded; the same holds in fetchBuyInfo,
        // getLogisticItems, getLogisticTrace and getMyOrderPage.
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

    /** The parcels of the order that param names, as ListItems whose actionParam is each one's key. */
    public static java.util.ArrayList getLogisticItems(Context ctx, String param) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/weshop/order/getLogisticItems." + ServerConfig.pageExtension + "?"
                + param + ServerConfig.getCommonParams(ctx);
        java.util.ArrayList items = new java.util.ArrayList();
        // An empty "items" gives an empty list, never null.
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
        // param comes first, so "FilterType=2" gives "?FilterType=2&page=" followed by the page.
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

    /**
     * A content or detail page: the page at url (or the action's own), page number page, NavID
     * navId, laid out for width; noOptimize 1 asks for the page as it is, refresh "1" skips caches.
     */
    public static HtmlPageInfo loadHtmlPage(Context ctx, int zid, int actionId, String url, String actionParam, int page,
                                            int noOptimize, String navId, String refresh, int width, ActionItem item,
                                            boolean quiet) throws Exception {
        // Only serverId is taken from item; zid and actionId come from the arguments. url,
        // actionParam and navId must be non-null; refresh goes in unencoded.
        String address = ServerConfig.getBaseUrl(ctx, item.serverId) + "/loadHtmlPage." + ServerConfig.pageExtension
                + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + java.net.URLEncoder.encode(url)
                + "&ActionParam=" + java.net.URLEncoder.encode(actionParam) + "&CurrentPage=" + page
                + "&NoOptimize=" + noOptimize + "&NavID=" + java.net.URLEncoder.encode(navId) + "&Refresh=" + refresh
                + "&Width=" + width + ServerConfig.getCommonParams(ctx);
        // quiet is passed on to HttpClient.request.
        return new HtmlPageInfo(HttpClient.request(ctx, address, 0, true, quiet));
    }

    /**
     * Reads a link: "action:N" and "actiongroup:N" (or "actionitems:N") are the app's own,
     * "content:NavID" (or "content:NavID:url") a content page, http(s) links are outside ones.
     */
    public static ParsedUrl parseUrl(Context ctx, String url) {
        ParsedUrl parsed = new ParsedUrl();
        // url must be non-null. Without a colon the scheme is "" and no branch below matches.
        int colon = url.indexOf(':');
        // Lowercased, so "ACTION:5" is read like "action:5".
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
            // Only the first colon after "content:" splits: "content:12:a:b" gives navId "12" and
            // url "a:b"; "content:12" gives url "".
            int next = rest.indexOf(':');
            parsed.navId = next < 0 ? rest : rest.substring(0, next);
            parsed.url = next < 0 ? "" : rest.substring(next + 1);
        } else if (scheme.equals("http") || scheme.equals("https")) {
            // Only the flag is set here. Any other scheme leaves parsed as new ParsedUrl() built
            // it.
            parsed.isOrgUrl = true;
        }
        return parsed;
    }

    /** The item a shake gives for item's list, its images sized imageSize. */
    public static FavListResult loadShakeData(Context ctx, ActionItem item, String keyword, int page, int imageSize,
                                              boolean quiet) throws Exception {
        // Unlike loadList, no SourceID or ActionParam is sent.
        String url = ServerConfig.getBaseUrl(ctx, item.serverId) + "/loadShakeData." + ServerConfig.pageExtension
                + "?ZID=" + item.zid + "&ActionID=" + item.actionId + "&Keyword=" + java.net.URLEncoder.encode(keyword)
                + "&CurrentPage=" + page + "&ImageSize=" + imageSize + ServerConfig.getCommonParams(ctx);
        return new FavListResult(HttpClient.request(ctx, url, 0, true, quiet));
    }

    public static void logError(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    /** A server-driven form. */
    public static ApiFormList fetchApiForm(Context ctx, int zid, int actionId, String sourceId, String actionParam,
                                           ActionItem item, boolean quiet) throws Exception {
        // actionParam is appended raw after the common params, so it must lead with "&" and be
        // encoded already.
        String url = ServerConfig.getBaseUrl(ctx, item.serverId) + "/action/fetchApiForm." + ServerConfig.pageExtension
                + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + java.net.URLEncoder.encode(sourceId)
                + ServerConfig.getCommonParams(ctx) + actionParam;
        return new ApiFormList(HttpClient.request(ctx, url, 0, true, quiet));
    }

    /** What the server says about the payment of order tid (or the orders tids). */
    public static PayResponse fetchPayResult(Context ctx, long tid, String tids) throws Exception {
        // tids goes in unencoded.
        String url = ServerConfig.getBaseUrl(ctx, "") + "/weshop/order/WsOrderPayResult." + ServerConfig.pageExtension
                + "?TID=" + tid + "&TIDs=" + tids + ServerConfig.getCommonParams(ctx);
        return new PayResponse(HttpClient.request(ctx, url, 0, true, false));
    }

    /** Sends a form's values (params, each led by "&") through action, with its files when it has any. */
    public static ContentResult submitForm(Context ctx, ActionItem action, String params, FilePart[] files) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, action.serverId) + "/action/submitForm." + ServerConfig.pageExtension;
        String query = "ZID=" + action.zid + "&ActionID=" + action.actionId + "&SourceID="
                + java.net.URLEncoder.encode(action.sourceId) + ServerConfig.getCommonParams(ctx) + action.actionParam + params;
        // files must be non-null; an empty array sends the query as a plain request instead of an
        // upload.
        if (files.length > 0) {
            // The upload takes url and query separately; the plain request joins them with "?".
            return new ContentResult(HttpClient.upload(ctx, url, query, files, null, null, null).getChild("status"));
        }
        return new ContentResult(HttpClient.request(ctx, url + "?" + query, 0, true, false).getChild("status"));
    }

    /** The next page (page) of a microblog's reposts or comments, asked for as request. */
    public static RelativeListResult fetchRelativeList(Context ctx, String request, int page, boolean quiet) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/fetchRelativeList." + ServerConfig.pageExtension + "?Request="
                + java.net.URLEncoder.encode(request) + "&Page=" + page + ServerConfig.getCommonParams(ctx);
        return new RelativeListResult(HttpClient.request(ctx, url, 0, true, quiet));
    }

    /** A page of the user's recent conversations, the latest message of each. */
    public static MessageLoadResult getLastMessages(Context ctx, int pageSize, int page) throws Exception {
        // pageSize comes before page here, the reverse of getFriendDynamicList.
        String url = ServerConfig.getBaseUrl(ctx, "") + "/weshop/user/getLastMessages." + ServerConfig.pageExtension
                + "?PageSize=" + pageSize + "&CurrentPage=" + page + ServerConfig.getCommonParams(ctx);
        return new MessageLoadResult(HttpClient.request(ctx, url, 0, true, false));
    }

    /** A page of the chat that param names ("&toUID=.."), newest first. */
    public static SendResult getMessageHistory(Context ctx, String param, int pageSize, int page) throws Exception {
        // param is appended raw after CurrentPage, so it must lead with "&".
        String url = ServerConfig.getBaseUrl(ctx, "") + "/weshop/user/getMessageHistory." + ServerConfig.pageExtension
                + "?PageSize=" + pageSize + "&CurrentPage=" + page + param + ServerConfig.getCommonParams(ctx);
        return new SendResult(HttpClient.request(ctx, url, 0, true, false));
    }

    /** Likes comment commentId. */
    public static ContentResult likeComment(Context ctx, long commentId) throws Exception {
        String url = ServerConfig.getBaseUrl(ctx, "") + "/likeComment." + ServerConfig.pageExtension + "?commentId=" + commentId
                + ServerConfig.getCommonParams(ctx);
        return new ContentResult(HttpClient.request(ctx, url, 0, true, false).getChild("status"));
    }
}
