/*
 * Part of the stand-in server: area G's paths (cart, checkout, buy-now, payment, receiver
 * addresses, regions). State per user: cart, receivers; orders by trade id.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GRoutes {
    /** Each user's cart: [{itemId, buyCount}]. */
    static final Map<String, JSONArray> carts = new ConcurrentHashMap<String, JSONArray>();
    /** Each user's receivers. */
    static final Map<String, List<JSONObject>> receivers = new ConcurrentHashMap<String, List<JSONObject>>();
    /** Orders by trade id: {user, amount, paid, shopId, comment, receiverId}. */
    public static final Map<Long, JSONObject> orders = new ConcurrentHashMap<Long, JSONObject>();
    /** The order identity handed out last to each user (a submit must carry it). */
    static final Map<String, String> identities = new ConcurrentHashMap<String, String>();
    static long nextTid = 1000;
    static int nextReceiverId = 100;

    private GRoutes() {
    }

    /** Puts the carts and receivers back as the data file has them, and drops the orders. */
    public static synchronized void reset(StandInServer s) throws Exception {
        carts.clear();
        receivers.clear();
        orders.clear();
        JSONObject seed = s.data.getJSONObject("gCarts");
        for (java.util.Iterator<String> it = seed.keys(); it.hasNext(); ) {
            String user = it.next();
            carts.put(user, new JSONArray(seed.getJSONArray(user).toString()));
        }
        seed = s.data.getJSONObject("gReceivers");
        for (java.util.Iterator<String> it = seed.keys(); it.hasNext(); ) {
            String user = it.next();
            List<JSONObject> list = new ArrayList<JSONObject>();
            JSONArray array = seed.getJSONArray(user);
            for (int i = 0; i < array.length(); i++) {
                list.add(withFull(s, new JSONObject(array.getJSONObject(i).toString())));
            }
            receivers.put(user, list);
        }
    }

    static JSONObject fail(String message) throws Exception {
        return new JSONObject().put("status", StandInServer.status(false, message));
    }

    static JSONObject ok() throws Exception {
        return new JSONObject().put("status", StandInServer.status(true, ""));
    }

    static JSONObject find(JSONArray array, String key, long value) throws Exception {
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).getLong(key) == value) {
                return array.getJSONObject(i);
            }
        }
        return null;
    }

    static String region(StandInServer s, int id) throws Exception {
        JSONObject r = find(s.data.getJSONArray("gRegions"), "id", id);
        return r == null ? "" : r.getString("name");
    }

    /** Adds the "province city district street" text. */
    static JSONObject withFull(StandInServer s, JSONObject r) throws Exception {
        return r.put("fullAddress", region(s, r.getInt("provinceId")) + " " + region(s, r.getInt("cityId")) + " "
                + region(s, r.getInt("districtId")) + " " + r.getString("address"));
    }

    static List<JSONObject> receiversOf(String user) {
        List<JSONObject> list = receivers.get(user);
        if (list == null) {
            list = new ArrayList<JSONObject>();
            receivers.put(user, list);
        }
        return list;
    }

    static JSONObject receiver(String user, String id) throws Exception {
        for (JSONObject r : receiversOf(user)) {
            if (String.valueOf(r.getInt("id")).equals(id)) {
                return r;
            }
        }
        return null;
    }

    static JSONObject defaultReceiver(String user) throws Exception {
        for (JSONObject r : receiversOf(user)) {
            if (r.optBoolean("isDefault")) {
                return r;
            }
        }
        return receiversOf(user).isEmpty() ? null : receiversOf(user).get(0);
    }

    static double money(String text) {
        return text == null || text.equals("") ? 0 : Double.parseDouble(text);
    }

    static String fmt(double value) {
        return String.format("%.2f", value);
    }

    /** The freight to a receiver's province, and the coupon for goods worth total. */
    static double freight(StandInServer s, JSONObject receiver) throws Exception {
        return receiver == null ? 0 : money(s.data.getJSONObject("gFreight").optString(String.valueOf(receiver.getInt("provinceId")), "0"));
    }

    static double coupon(StandInServer s, double total) throws Exception {
        JSONObject c = s.data.getJSONObject("gCoupon");
        return total > money(c.getString("over")) ? money(c.getString("amount")) : 0;
    }

    static String identity(String user) {
        String id = Long.toHexString(Double.doubleToLongBits(Math.random()));
        identities.put(user, id);
        return id;
    }

    static synchronized long newOrder(String user, JSONObject goods, int count, double amount, String comment, String receiverId)
            throws Exception {
        long tid = ++nextTid;
        orders.put(tid, new JSONObject().put("user", user).put("shopId", goods.getLong("shopId")).put("amount", fmt(amount))
                .put("paid", amount == 0).put("comment", comment).put("receiverId", receiverId).put("buyCount", count));
        return tid;
    }

    /** The trade ids of a pay or check request: TID, else the list TIDs. */
    static List<Long> tids(Map<String, String> q) {
        List<Long> list = new ArrayList<Long>();
        if (q.get("TID") != null && !q.get("TID").equals("0")) {
            list.add(Long.parseLong(q.get("TID")));
        } else if (q.get("TIDs") != null && !q.get("TIDs").equals("null")) {
            for (String t : q.get("TIDs").split(",")) {
                list.add(Long.parseLong(t.trim()));
            }
        }
        return list;
    }

    static JSONArray cartGroups(StandInServer s, String user) throws Exception {
        JSONArray groups = new JSONArray();
        Map<Long, JSONObject> byShop = new HashMap<Long, JSONObject>();
        JSONArray cart = carts.containsKey(user) ? carts.get(user) : new JSONArray();
        for (int i = 0; i < cart.length(); i++) {
            JSONObject goods = find(s.data.getJSONArray("gGoods"), "itemId", cart.getJSONObject(i).getLong("itemId"));
            long shopId = goods.getLong("shopId");
            if (!byShop.containsKey(shopId)) {
                JSONObject shop = find(s.data.getJSONArray("gShops"), "shopId", shopId);
                JSONObject group = new JSONObject().put("shopId", shopId).put("shopName", shop.getString("shopName"))
                        .put("shopIcon", shop.getString("shopIcon")).put("items", new JSONArray());
                byShop.put(shopId, group);
                groups.put(group);
            }
            byShop.get(shopId).getJSONArray("items").put(new JSONObject().put("itemId", goods.getLong("itemId"))
                    .put("title", goods.getString("title")).put("price", goods.getString("price"))
                    .put("buyCount", cart.getJSONObject(i).getInt("buyCount")));
        }
        return groups;
    }

    static double cartTotal(StandInServer s, String user) throws Exception {
        double total = 0;
        JSONArray cart = carts.containsKey(user) ? carts.get(user) : new JSONArray();
        for (int i = 0; i < cart.length(); i++) {
            JSONObject goods = find(s.data.getJSONArray("gGoods"), "itemId", cart.getJSONObject(i).getLong("itemId"));
            total += money(goods.getString("price")) * cart.getJSONObject(i).getInt("buyCount");
        }
        return total;
    }

    static void register(StandInServer server) throws Exception {
        reset(server);
        server.route("/getCartList", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String user = s.user(q);
                if (user == null) {
                    return fail("Please log in.");
                }
                return ok().put("groups", cartGroups(s, user));
            }
        });
        server.route("/getOrderCart", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String user = s.user(q);
                if (user == null) {
                    return fail("Please log in.");
                }
                JSONObject receiver = defaultReceiver(user);
                JSONObject answer = ok().put("cartId", "C-" + user).put("cartParams", "").put("cartOptions", "&Delivery=express")
                        .put("orderIdentity", identity(user)).put("hasAddress", receiver != null)
                        .put("addressAction", new JSONObject().put("type", 210).put("title", "Addresses"))
                        .put("groups", cartGroups(s, user)).put("total", fmt(cartTotal(s, user)));
                if (receiver != null) {
                    answer.put("receiver", receiver);
                }
                return answer;
            }
        });
        server.route("/weshop/order/WsOrderCartSubmit", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String user = s.user(q);
                JSONObject result;
                if (user == null) {
                    result = StandInServer.status(false, "Please log in.");
                } else if (!("C-" + user).equals(q.get("CartID")) || !q.get("OrderIdentity").equals(identities.get(user))) {
                    result = StandInServer.status(false, "This checkout is out of date; open the cart again.");
                } else if (receiver(user, q.get("ReceiverId")) == null) {
                    result = StandInServer.status(false, "Pick a receiver address.");
                } else if (carts.get(user) == null || carts.get(user).length() == 0) {
                    result = StandInServer.status(false, "Your cart is empty.");
                } else {
                    JSONObject receiver = receiver(user, q.get("ReceiverId"));
                    StringBuilder tids = new StringBuilder();
                    for (int g = 0; g < cartGroups(s, user).length(); g++) {
                        JSONObject group = cartGroups(s, user).getJSONObject(g);
                        double amount = 0;
                        JSONObject goods = null;
                        for (int i = 0; i < group.getJSONArray("items").length(); i++) {
                            JSONObject item = group.getJSONArray("items").getJSONObject(i);
                            goods = find(s.data.getJSONArray("gGoods"), "itemId", item.getLong("itemId"));
                            amount += money(item.getString("price")) * item.getInt("buyCount");
                        }
                        String comment = q.containsKey("sellerComment_" + group.getLong("shopId"))
                                ? q.get("sellerComment_" + group.getLong("shopId")) : "";
                        long tid = newOrder(user, goods, 0, amount + freight(s, receiver), comment, q.get("ReceiverId"));
                        tids.append(tids.length() > 0 ? "," : "").append(tid);
                    }
                    carts.put(user, new JSONArray());
                    identities.remove(user);
                    return new JSONObject().put("result", StandInServer.status(true, "")).put("needPay", true)
                            .put("tids", tids.toString()).put("payTypes", s.data.getJSONArray("gPayTypes"));
                }
                return new JSONObject().put("result", result);
            }
        });
        server.route("/weshop/order/WsOrderConfirm", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String user = s.user(q);
                if (user == null) {
                    return fail("Please log in.");
                }
                JSONObject goods = q.get("ItemId") == null ? null
                        : find(s.data.getJSONArray("gGoods"), "itemId", Long.parseLong(q.get("ItemId")));
                if (goods == null) {
                    return fail("This item is no longer sold.");
                }
                int count = q.containsKey("BuyCount") ? Integer.parseInt(q.get("BuyCount")) : 1;
                JSONObject receiver = defaultReceiver(user);
                JSONObject shop = find(s.data.getJSONArray("gShops"), "shopId", goods.getLong("shopId"));
                JSONObject answer = ok().put("goods", new JSONObject(goods.toString()).put("buyCount", count)
                        .put("price", new JSONObject().put("amount", goods.getString("price"))))
                        .put("hasReceiver", receiver != null).put("orderIdentity", identity(user)).put("deliver", "express")
                        .put("addressAction", new JSONObject().put("type", 210).put("title", "Addresses"))
                        .put("freight", new JSONObject().put("amount", fmt(freight(s, receiver))))
                        .put("discount", new JSONObject().put("amount", fmt(coupon(s, money(goods.getString("price")) * count))))
                        .put("items", new JSONArray().put(new JSONObject().put("payUid", shop.getLong("uid")).put("uid", shop.getLong("uid"))));
                if (receiver != null) {
                    answer.put("receiverAddress", receiver);
                }
                return answer;
            }
        });
        server.route("/fetchOrderPrice", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String user = s.user(q);
                if (user == null) {
                    return fail("Please log in.");
                }
                JSONObject goods = find(s.data.getJSONArray("gGoods"), "skuId", Long.parseLong(q.get("SkuId")));
                int count = Integer.parseInt(q.get("BuyCount"));
                if (count > goods.getInt("maxCount")) {
                    return fail("Only " + goods.getInt("maxCount") + " left in stock.");
                }
                JSONObject receiver = receiver(user, q.get("ReceiverId"));
                if (receiver == null) {
                    return fail("Pick a receiver address.");
                }
                return ok().put("freight", new JSONObject().put("count", 1).put("fee", new JSONObject().put("amount", fmt(freight(s, receiver)))))
                        .put("discount", new JSONObject().put("coupon", new JSONObject().put("amount",
                                fmt(coupon(s, money(goods.getString("price")) * count)))));
            }
        });
        server.route("/weshop/order/WsOrderSubmit", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String user = s.user(q);
                if (user == null) {
                    return fail("Please log in.");
                }
                JSONObject goods = find(s.data.getJSONArray("gGoods"), "itemId", Long.parseLong(q.get("ItemId")));
                int count = Integer.parseInt(q.get("BuyCount"));
                JSONObject receiver = receiver(user, q.get("ReceiverId"));
                if (!q.get("OrderIdentity").equals(identities.get(user))) {
                    return fail("This order is out of date; open it again.");
                }
                if (receiver == null) {
                    return fail("Pick a receiver address.");
                }
                if (count > goods.getInt("maxCount")) {
                    return fail("Only " + goods.getInt("maxCount") + " left in stock.");
                }
                double worth = money(goods.getString("price")) * count;
                double amount = worth == 0 ? 0 : worth - coupon(s, worth) + freight(s, receiver);
                long tid = newOrder(user, goods, count, amount, q.get("BuyComment"), q.get("ReceiverId"));
                identities.remove(user);
                return ok().put("needPay", amount > 0).put("tradeId", tid).put("payTypeList", s.data.getJSONArray("gPayTypes"));
            }
        });
        server.route("/weshop/order/WsOrderPay", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String user = s.user(q);
                List<Long> tids = tids(q);
                double amount = 0;
                for (Long tid : tids) {
                    JSONObject order = orders.get(tid);
                    if (order == null || !order.getString("user").equals(user)) {
                        return new JSONObject().put("response", StandInServer.status(false, "No such order."));
                    }
                    if (order.getBoolean("paid")) {
                        return new JSONObject().put("response", StandInServer.status(false, "This order is paid already."));
                    }
                    amount += money(order.getString("amount"));
                }
                if (tids.isEmpty()) {
                    return new JSONObject().put("response", StandInServer.status(false, "No order to pay."));
                }
                String list = tids.toString().replace("[", "").replace("]", "").replace(" ", "");
                String type = q.get("PayType");
                String info;
                if (type.equals("3") || type.equals("4")) {
                    info = "http://127.0.0.1:" + StandInServer.PORT + "/weshop/pay/WebPay.aspx?TIDs=" + list;
                } else if (type.equals("5")) {
                    info = "ums|" + fmt(amount) + "|" + list;
                } else {
                    info = "out_trade_no=" + list + "&total_fee=" + fmt(amount) + "&pay_type=" + type;
                }
                return new JSONObject().put("response", StandInServer.status(true, "")).put("payInfo", info).put("code", "P" + list);
            }
        });
        server.route("/weshop/pay/WebPay", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                for (Long tid : tids(q)) {
                    orders.get(tid).put("paid", true);
                }
                return StandInServer.status(true, "Paid");
            }
        });
        server.route("/weshop/order/WsOrderPayCheck", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String user = s.user(q);
                boolean paid = !tids(q).isEmpty();
                for (Long tid : tids(q)) {
                    JSONObject order = orders.get(tid);
                    paid &= order != null && order.getString("user").equals(user) && order.getBoolean("paid");
                }
                return new JSONObject().put("header", new JSONObject().put("ok", user != null)).put("success", paid);
            }
        });
        server.route("/umspaysh/upload/QMJF", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                StringBuilder apk = new StringBuilder("PK");
                for (int i = 0; i < 4000; i++) {
                    apk.append((char) ('a' + i % 26));
                }
                return apk;
            }
        });
        server.route("/getReceiverInfo", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String user = s.user(q);
                if (user == null) {
                    return fail("Please log in.");
                }
                return ok().put("receivers", new JSONArray(receiversOf(user)));
            }
        });
        server.route("/updateReceiver", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String user = s.user(q);
                JSONObject r = user == null ? null : receiver(user, q.get("ReceiverId"));
                if (r == null) {
                    return fail("No such address.");
                }
                boolean makeDefault = "true".equals(q.get("IsDefault"));
                if (makeDefault) {
                    for (JSONObject other : receiversOf(user)) {
                        other.put("isDefault", false);
                    }
                }
                r.put("receiverName", q.get("receiverName")).put("mobileNumber", q.get("mobileNumber")).put("postCode", q.get("postCode"))
                        .put("address", q.get("address")).put("provinceId", Integer.parseInt(q.get("Province")))
                        .put("cityId", Integer.parseInt(q.get("City"))).put("districtId", Integer.parseInt(q.get("District")))
                        .put("isDefault", makeDefault);
                withFull(s, r);
                return ok();
            }
        });
        server.route("/weshop/user/WsReceiverAdd", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String user = s.user(q);
                if (user == null) {
                    return fail("Please log in.");
                }
                String[] needed = {"receiverName", "mobileNumber", "address", "postCode"};
                for (String name : needed) {
                    if (q.get(name) == null || q.get(name).trim().equals("")) {
                        return fail("The " + name + " is missing.");
                    }
                }
                if (!q.get("mobileNumber").matches("1[0-9]{10}")) {
                    return fail("The mobile number must have 11 digits.");
                }
                boolean makeDefault = "true".equals(q.get("IsDefault")) || receiversOf(user).isEmpty();
                if (makeDefault) {
                    for (JSONObject other : receiversOf(user)) {
                        other.put("isDefault", false);
                    }
                }
                int id;
                synchronized (GRoutes.class) {
                    id = ++nextReceiverId;
                }
                receiversOf(user).add(withFull(s, new JSONObject().put("id", id).put("receiverName", q.get("receiverName"))
                        .put("mobileNumber", q.get("mobileNumber")).put("postCode", q.get("postCode")).put("address", q.get("address"))
                        .put("provinceId", Integer.parseInt(q.get("Province"))).put("cityId", Integer.parseInt(q.get("City")))
                        .put("districtId", Integer.parseInt(q.get("District"))).put("isDefault", makeDefault)));
                return ok().put("receiverId", id);
            }
        });
        server.route("/getCityList", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                JSONArray all = s.data.getJSONArray("gRegions");
                JSONArray cities = new JSONArray();
                for (int i = 0; i < all.length(); i++) {
                    if (String.valueOf(all.getJSONObject(i).getInt("parentId")).equals(q.get("ParentId"))) {
                        cities.put(new JSONObject().put("id", all.getJSONObject(i).getInt("id")).put("name", all.getJSONObject(i).getString("name")));
                    }
                }
                return ok().put("cities", cities);
            }
        });
    }
}
