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

    /** The user's cart, by shop. */
    public static CartListResult getCartList(Context ctx) throws Exception {
        return new CartListResult(HttpClient.request(ctx, areaGUrl(ctx, "getCartList", ""), 0, true, false));
    }

    /** The checkout of the user's cart. */
    public static OrderCartResult getOrderCart(Context ctx) throws Exception {
        return new OrderCartResult(HttpClient.request(ctx, areaGUrl(ctx, "getOrderCart", ""), 0, true, false));
    }

    /** The user's receiver addresses. */
    public static AddressInfo getReceiverInfo(Context ctx) throws Exception {
        return new AddressInfo(HttpClient.request(ctx, areaGUrl(ctx, "getReceiverInfo", ""), 0, true, false));
    }

    /** Saves the changes to a receiver address. */
    public static ContentResult updateReceiver(Context ctx, ReceiverInfo r) throws Exception {
        String query = "&ReceiverId=" + r.id + "&Province=" + r.provinceId + "&City=" + r.cityId + "&District=" + r.districtId
                + "&postCode=" + java.net.URLEncoder.encode(r.postCode, "UTF-8") + "&address=" + java.net.URLEncoder.encode(r.address, "UTF-8")
                + "&fullAddress=" + java.net.URLEncoder.encode(r.fullAddress, "UTF-8")
                + "&receiverName=" + java.net.URLEncoder.encode(r.receiverName, "UTF-8")
                + "&mobileNumber=" + java.net.URLEncoder.encode(r.mobileNumber, "UTF-8") + "&IsDefault=" + r.isDefault;
        return new ContentResult(HttpClient.request(ctx, areaGUrl(ctx, "updateReceiver", query), 0, true, false).getChild("status"));
    }

    /** The regions under the region parentId (1: the provinces). */
    public static CityListResult getCityList(Context ctx, int parentId) throws Exception {
        return new CityListResult(HttpClient.request(ctx, areaGUrl(ctx, "getCityList", "&ParentId=" + parentId), 0, true, false));
    }

    /** The freight and discount of count goods of a shop sent to a receiver. */
    public static SubmitResponse fetchOrderPrice(Context ctx, long shopId, int count, long receiverId, long skuId) throws Exception {
        return new SubmitResponse(HttpClient.request(ctx, areaGUrl(ctx, "fetchOrderPrice", "&ShopId=" + shopId + "&BuyCount=" + count
                + "&ReceiverId=" + receiverId + "&SkuId=" + skuId), 0, true, false));
    }

    /** Shows a spinning dialog with message. */
    public static android.app.ProgressDialog showProgress(Context ctx, CharSequence title, CharSequence message, boolean cancelable) {
        return android.app.ProgressDialog.show(ctx, title, message, true, cancelable);
    }

    /** Shows a dialog with title, message and icon, closed by OK. */
    public static void showDialog(android.app.Activity activity, String title, String message, int icon) {
        new android.app.AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** The address of the server call named method, with query and the common parameters. */
    private static String areaGUrl(Context ctx, String method, String query) {
        return ServerConfig.getBaseUrl(ctx, "") + "/" + method + "." + ServerConfig.pageExtension + "?" + query
                + ServerConfig.getCommonParams(ctx);
    }
}
