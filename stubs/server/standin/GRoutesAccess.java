/*
 * Part of the stand-in server: lets area G's tests change its state.
 */
package standin;

import org.json.JSONArray;

public final class GRoutesAccess {
    private GRoutesAccess() {
    }

    public static void emptyCart(String user) {
        GRoutes.carts.put(user, new JSONArray());
    }

    public static void clearReceivers(String user) {
        GRoutes.receiversOf(user).clear();
    }

    /** Forgets the order identities handed out, as when a checkout goes stale. */
    public static void expireCheckouts() {
        GRoutes.identities.clear();
    }

    public static org.json.JSONObject order(long tid) {
        return GRoutes.orders.get(tid);
    }

    public static java.util.List<org.json.JSONObject> receivers(String user) {
        return GRoutes.receiversOf(user);
    }

    /** Adds an address for user, as the add form's request would. */
    public static org.json.JSONObject addReceiver(StandInServer s, String user, String name, int province, int city, int district)
            throws Exception {
        org.json.JSONObject r = new org.json.JSONObject().put("id", ++GRoutes.nextReceiverId).put("receiverName", name)
                .put("mobileNumber", "13900000002").put("postCode", "310000").put("address", "8 Lake Road")
                .put("provinceId", province).put("cityId", city).put("districtId", district).put("isDefault", false);
        GRoutes.receiversOf(user).add(GRoutes.withFull(s, r));
        return r;
    }

    /** Places an unpaid order of count of itemId for user; its trade id. */
    public static long placeOrder(StandInServer s, String user, long itemId, int count) throws Exception {
        org.json.JSONObject goods = GRoutes.find(s.data.getJSONArray("gGoods"), "itemId", itemId);
        return GRoutes.newOrder(user, goods, count, GRoutes.money(goods.getString("price")) * count, "", "1");
    }

    /** The pay methods the server offers. */
    public static org.json.JSONArray payTypes(StandInServer s) throws Exception {
        return s.data.getJSONArray("gPayTypes");
    }
}
