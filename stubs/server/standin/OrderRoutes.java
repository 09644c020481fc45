/*
 * Part of the stand-in server: the cart, checkout, buy-now, payment, and the one store of orders
 * that the order lists and counts, shipment traces, a shop's buyers and evaluations read.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class OrderRoutes {
    /** Each user's cart: [{itemId, buyCount}]. */
    static final Map<String, JSONArray> carts = new ConcurrentHashMap<String, JSONArray>();
    /**
     * Every order by id: {id, user, shopId, items [{itemId, buyCount}], amount, filterType (3 unpaid,
     * 4 paid, 5 shipped, 6 to review, 8 refund asked), comment, receiverId, evaluation}.
     */
    static final Map<Long, JSONObject> orders = new ConcurrentHashMap<Long, JSONObject>();
    /** The order identity handed out last to each user (a submit must carry it). */
    static final Map<String, String> identities = new ConcurrentHashMap<String, String>();
    static long lastId;
    /** Orders shown per page. */
    static final int ORDER_PAGE_SIZE = 3;
    /** The FilterType of each of the account page's five counters. */
    static final int[] COUNTED_FILTERS = {3, 4, 5, 6, 8};
    static final String[] COUNT_NAMES = {"firstCount", "secondCount", "thirdCount", "fourthCount", "fifthCount"};

    private OrderRoutes() {
    }

    /** Puts the carts and orders back as the data file has them. */
    static synchronized void reset(StandInServer s) throws Exception {
        carts.clear();
        orders.clear();
        identities.clear();
        JSONObject seed = s.data.getJSONObject("carts");
        for (java.util.Iterator<String> it = seed.keys(); it.hasNext(); ) {
            String user = it.next();
            carts.put(user, new JSONArray(seed.getJSONArray(user).toString()));
        }
        JSONArray seeded = s.data.getJSONArray("orders");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject order = new JSONObject(seeded.getJSONObject(i).toString());
            orders.put(order.getLong("id"), order);
            lastId = Math.max(lastId, order.getLong("id"));
        }
    }

    public static void emptyCart(String user) {
        carts.put(user, new JSONArray());
    }

    /** Forgets the order identities handed out, as when a checkout goes stale. */
    public static void expireCheckouts() {
        identities.clear();
    }

    public static JSONObject order(long id) {
        return orders.get(id);
    }

    /** Places an unpaid order of count of itemId for user; its id. */
    public static long placeOrder(StandInServer s, String user, long itemId, int count) throws Exception {
        JSONObject p = ShopRoutes.product(s, itemId);
        return newOrder(user, p.getLong("shopId"), new JSONArray().put(new JSONObject().put("itemId", itemId).put("buyCount", count)),
                p.getDouble("price") * count, "", "1");
    }

    static double money(String text) {
        return text == null || text.equals("") ? 0 : Double.parseDouble(text);
    }

    static String fmt(double value) {
        return String.format("%.2f", value);
    }

    /** The freight to a receiver's province, and the coupon for goods worth total. */
    static double freight(StandInServer s, JSONObject receiver) throws Exception {
        return receiver == null ? 0 : money(s.data.getJSONObject("freight").optString(String.valueOf(receiver.getInt("provinceId")), "0"));
    }

    static double coupon(StandInServer s, double total) throws Exception {
        JSONObject c = s.data.getJSONObject("coupon");
        return total > money(c.getString("over")) ? money(c.getString("amount")) : 0;
    }

    static String identity(String user) {
        String id = Long.toHexString(Double.doubleToLongBits(Math.random()));
        identities.put(user, id);
        return id;
    }

    /** Stores a new order, paid when there is nothing to pay; its id. */
    static synchronized long newOrder(String user, long shopId, JSONArray items, double amount, String comment, String receiverId)
            throws Exception {
        long id = ++lastId;
        orders.put(id, new JSONObject().put("id", id).put("user", user).put("shopId", shopId).put("items", items)
                .put("amount", fmt(amount)).put("filterType", amount == 0 ? 4 : 3).put("comment", comment).put("receiverId", receiverId));
        return id;
    }

    static boolean paid(JSONObject order) throws Exception {
        return order.getInt("filterType") != 3;
    }

    /** The orders of user (null: anyone's) from shop shopId (0: any shop) whose FilterType is filter (0: any), the newest first. */
    static List<JSONObject> ordersOf(String user, long shopId, int filter) throws Exception {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject order : orders.values()) {
            if ((user == null || user.equals(order.getString("user"))) && (shopId == 0 || order.getLong("shopId") == shopId)
                    && (filter == 0 || order.getInt("filterType") == filter)) {
                list.add(order);
            }
        }
        Collections.sort(list, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(b.optLong("id"), a.optLong("id"));
            }
        });
        return list;
    }

    /** The users who have a paid order from shop shopId. */
    static Set<String> buyers(long shopId) throws Exception {
        Set<String> users = new HashSet<String>();
        for (JSONObject order : ordersOf(null, shopId, 0)) {
            if (paid(order)) {
                users.add(order.getString("user"));
            }
        }
        return users;
    }

    /** Whether the request's user has paid every order that its TID or TIDs name. */
    static boolean allPaid(StandInServer s, Map<String, String> q) throws Exception {
        boolean paid = !tids(q).isEmpty();
        for (Long tid : tids(q)) {
            JSONObject order = orders.get(tid);
            paid &= order != null && order.getString("user").equals(s.user(q)) && paid(order);
        }
        return paid;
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
            JSONObject goods = ShopRoutes.product(s, cart.getJSONObject(i).getLong("itemId"));
            long shopId = goods.getLong("shopId");
            if (!byShop.containsKey(shopId)) {
                JSONObject shop = ShopRoutes.shop(s, String.valueOf(shopId));
                JSONObject group = new JSONObject().put("shopId", shopId).put("shopName", shop.getString("title"))
                        .put("shopIcon", ShopRoutes.icon(shop)).put("items", new JSONArray());
                byShop.put(shopId, group);
                groups.put(group);
            }
            byShop.get(shopId).getJSONArray("items").put(new JSONObject().put("itemId", goods.getLong("itemId"))
                    .put("title", goods.getString("title")).put("price", fmt(goods.getDouble("price")))
                    .put("buyCount", cart.getJSONObject(i).getInt("buyCount")));
        }
        return groups;
    }

    static double cartTotal(StandInServer s, String user) throws Exception {
        double total = 0;
        JSONArray cart = carts.containsKey(user) ? carts.get(user) : new JSONArray();
        for (int i = 0; i < cart.length(); i++) {
            total += ShopRoutes.product(s, cart.getJSONObject(i).getLong("itemId")).getDouble("price") * cart.getJSONObject(i).getInt("buyCount");
        }
        return total;
    }

    /** An order as the list shows it: its status words and buttons follow its FilterType. */
    static JSONObject orderJson(StandInServer s, JSONObject order) throws Exception {
        JSONObject state = s.data.getJSONObject("orderStates").getJSONObject(String.valueOf(order.getInt("filterType")));
        JSONObject shop = ShopRoutes.shop(s, String.valueOf(order.getLong("shopId")));
        long id = order.getLong("id");
        JSONArray items = new JSONArray();
        for (int i = 0; i < order.getJSONArray("items").length(); i++) {
            JSONObject p = ShopRoutes.product(s, order.getJSONArray("items").getJSONObject(i).getLong("itemId"));
            items.put(new JSONObject().put("name", p.getString("title")).put("imageUrl", p.getJSONArray("images").getString(0))
                    .put("itemId", p.getLong("itemId")).put("orderId", id));
        }
        JSONArray actions = new JSONArray(state.getJSONArray("actions").toString());
        for (int i = 0; i < actions.length(); i++) {
            if (actions.getJSONObject(i).getInt("type") == 274) {
                // Paying the order's text through the pay SDK.
                actions.getJSONObject(i).put("content", "out_trade_no=" + id + "&total_fee=" + order.getString("amount"));
            } else if (actions.getJSONObject(i).getInt("type") == 240) {
                // The chat with the shop's owner.
                actions.getJSONObject(i).put("actionParam", "&toUID=" + shop.getLong("uid"));
            }
        }
        return new JSONObject().put("id", id).put("title", shop.getString("title")).put("status", state.getString("status"))
                .put("userId", shop.getLong("uid")).put("priceInfo", new JSONObject().put("currency", "¥").put("price", money(order.getString("amount"))))
                .put("items", items).put("actions", actions)
                .put("action", new JSONObject().put("type", 234).put("title", "Order " + id).put("actionParam", "OID=" + id));
    }

    static void register(StandInServer server) throws Exception {
        server.route("/getCartList", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String user = s.user(q);
                if (user == null) {
                    return StandInServer.fail("Please log in.");
                }
                return StandInServer.ok().put("groups", cartGroups(s, user));
            }
        });
        server.route("/getOrderCart", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String user = s.user(q);
                if (user == null) {
                    return StandInServer.fail("Please log in.");
                }
                JSONObject receiver = AddressRoutes.defaultReceiver(user);
                JSONObject answer = StandInServer.ok().put("cartId", "C-" + user).put("cartParams", "").put("cartOptions", "&Delivery=express")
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
                } else if (AddressRoutes.receiver(user, q.get("ReceiverId")) == null) {
                    result = StandInServer.status(false, "Pick a receiver address.");
                } else if (carts.get(user) == null || carts.get(user).length() == 0) {
                    result = StandInServer.status(false, "Your cart is empty.");
                } else {
                    JSONObject receiver = AddressRoutes.receiver(user, q.get("ReceiverId"));
                    StringBuilder tids = new StringBuilder();
                    for (int g = 0; g < cartGroups(s, user).length(); g++) {
                        JSONObject group = cartGroups(s, user).getJSONObject(g);
                        double amount = 0;
                        JSONArray items = new JSONArray();
                        for (int i = 0; i < group.getJSONArray("items").length(); i++) {
                            JSONObject item = group.getJSONArray("items").getJSONObject(i);
                            items.put(new JSONObject().put("itemId", item.getLong("itemId")).put("buyCount", item.getInt("buyCount")));
                            amount += money(item.getString("price")) * item.getInt("buyCount");
                        }
                        String comment = q.containsKey("sellerComment_" + group.getLong("shopId"))
                                ? q.get("sellerComment_" + group.getLong("shopId")) : "";
                        long tid = newOrder(user, group.getLong("shopId"), items, amount + freight(s, receiver), comment, q.get("ReceiverId"));
                        tids.append(tids.length() > 0 ? "," : "").append(tid);
                    }
                    carts.put(user, new JSONArray());
                    identities.remove(user);
                    return new JSONObject().put("result", StandInServer.status(true, "")).put("needPay", true)
                            .put("tids", tids.toString()).put("payTypes", s.data.getJSONArray("payTypes"));
                }
                return new JSONObject().put("result", result);
            }
        });
        server.route("/weshop/order/WsOrderConfirm", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String user = s.user(q);
                if (user == null) {
                    return StandInServer.fail("Please log in.");
                }
                JSONObject goods = q.get("ItemId") == null ? null : ShopRoutes.product(s, Long.parseLong(q.get("ItemId")));
                if (goods == null) {
                    return StandInServer.fail("This item is no longer sold.");
                }
                int count = q.containsKey("BuyCount") ? Integer.parseInt(q.get("BuyCount")) : 1;
                JSONObject receiver = AddressRoutes.defaultReceiver(user);
                JSONObject shop = ShopRoutes.shop(s, String.valueOf(goods.getLong("shopId")));
                // The product has one kind (sku), its id the product's own.
                JSONObject answer = StandInServer.ok().put("goods", new JSONObject().put("itemId", goods.getLong("itemId"))
                        .put("skuId", goods.getLong("itemId")).put("shopId", shop.getLong("shopId")).put("title", goods.getString("title"))
                        .put("maxCount", goods.optInt("maxCount", 99)).put("buyCount", count)
                        .put("price", new JSONObject().put("amount", fmt(goods.getDouble("price")))))
                        .put("hasReceiver", receiver != null).put("orderIdentity", identity(user)).put("deliver", "express")
                        .put("addressAction", new JSONObject().put("type", 210).put("title", "Addresses"))
                        .put("freight", new JSONObject().put("amount", fmt(freight(s, receiver))))
                        .put("discount", new JSONObject().put("amount", fmt(coupon(s, goods.getDouble("price") * count))))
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
                    return StandInServer.fail("Please log in.");
                }
                JSONObject goods = ShopRoutes.product(s, Long.parseLong(q.get("SkuId")));
                int count = Integer.parseInt(q.get("BuyCount"));
                if (count > goods.optInt("maxCount", 99)) {
                    return StandInServer.fail("Only " + goods.optInt("maxCount", 99) + " left in stock.");
                }
                JSONObject receiver = AddressRoutes.receiver(user, q.get("ReceiverId"));
                if (receiver == null) {
                    return StandInServer.fail("Pick a receiver address.");
                }
                return StandInServer.ok().put("freight", new JSONObject().put("count", 1).put("fee", new JSONObject().put("amount", fmt(freight(s, receiver)))))
                        .put("discount", new JSONObject().put("coupon", new JSONObject().put("amount",
                                fmt(coupon(s, goods.getDouble("price") * count)))));
            }
        });
        server.route("/weshop/order/WsOrderSubmit", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String user = s.user(q);
                if (user == null) {
                    return StandInServer.fail("Please log in.");
                }
                JSONObject goods = ShopRoutes.product(s, Long.parseLong(q.get("ItemId")));
                int count = Integer.parseInt(q.get("BuyCount"));
                JSONObject receiver = AddressRoutes.receiver(user, q.get("ReceiverId"));
                if (!q.get("OrderIdentity").equals(identities.get(user))) {
                    return StandInServer.fail("This order is out of date; open it again.");
                }
                if (receiver == null) {
                    return StandInServer.fail("Pick a receiver address.");
                }
                if (count > goods.optInt("maxCount", 99)) {
                    return StandInServer.fail("Only " + goods.optInt("maxCount", 99) + " left in stock.");
                }
                double worth = goods.getDouble("price") * count;
                double amount = worth == 0 ? 0 : worth - coupon(s, worth) + freight(s, receiver);
                long tid = newOrder(user, goods.getLong("shopId"), new JSONArray().put(new JSONObject().put("itemId", goods.getLong("itemId"))
                        .put("buyCount", count)), amount, q.get("BuyComment"), q.get("ReceiverId"));
                identities.remove(user);
                return StandInServer.ok().put("needPay", amount > 0).put("tradeId", tid).put("payTypeList", s.data.getJSONArray("payTypes"));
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
                    if (paid(order)) {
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
                    if (!paid(orders.get(tid))) {
                        orders.get(tid).put("filterType", 4);
                    }
                }
                return "<html><body><p>Paid.</p></body></html>";
            }
        });
        server.route("/weshop/order/WsOrderPayCheck", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                return new JSONObject().put("header", new JSONObject().put("ok", s.user(q) != null)).put("success", allPaid(s, q));
            }
        });
        server.route("/weshop/order/WsOrderPayResult", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                boolean paid = allPaid(s, q);
                JSONArray next = new JSONArray();
                if (paid) {
                    next.put(new JSONObject().put("type", 232).put("title", "View orders"));
                }
                return new JSONObject().put("order", new JSONObject().put("code", paid ? "PAID" : "UNPAID").put("items", next)
                        .put("response", StandInServer.status(paid, paid ? "Your payment has arrived." : "")));
            }
        });
        server.route("/weshop/order/OrderListPage", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                StringBuilder html = new StringBuilder("<html><body>");
                for (JSONObject order : ordersOf(s.user(q), 0, Integer.parseInt(q.get("FilterType")))) {
                    html.append("<p>Order ").append(order.getLong("id")).append(": ").append(orderJson(s, order).getString("status"))
                            .append(", ").append(order.getString("amount")).append("</p>");
                }
                return html.append("</body></html>");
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
        server.route("/weshop/order/wsordernumber", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String name = s.user(q);
                if (name == null) {
                    return StandInServer.fail("Please log in.");
                }
                JSONObject answer = StandInServer.ok();
                for (int i = 0; i < COUNTED_FILTERS.length; i++) {
                    answer.put(COUNT_NAMES[i], ordersOf(name, 0, COUNTED_FILTERS[i]).size());
                }
                return answer;
            }
        });
        server.route("/weshop/order/getMyOrderPage", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String name = s.user(q);
                if (name == null) {
                    return new JSONObject().put("result", StandInServer.status(false, "Please log in."));
                }
                int filter = q.containsKey("FilterType") ? Integer.parseInt(q.get("FilterType")) : 0;
                int page = q.containsKey("page") ? Integer.parseInt(q.get("page")) : 1;
                List<JSONObject> all = ordersOf(name, 0, filter);
                JSONArray shown = new JSONArray();
                for (int i = (page - 1) * ORDER_PAGE_SIZE; i < Math.min(all.size(), page * ORDER_PAGE_SIZE); i++) {
                    shown.put(orderJson(s, all.get(i)));
                }
                return new JSONObject().put("result", StandInServer.status(true, "")).put("orders", shown)
                        .put("pageCount", (all.size() + ORDER_PAGE_SIZE - 1) / ORDER_PAGE_SIZE);
            }
        });
        server.route("/weshop/order/getLogisticItems", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                JSONArray items = new JSONArray();
                JSONObject parcels = s.data.getJSONObject("parcels");
                for (java.util.Iterator<String> it = parcels.keys(); it.hasNext(); ) {
                    String id = it.next();
                    JSONObject parcel = parcels.getJSONObject(id);
                    if (String.valueOf(parcel.getInt("order")).equals(q.get("OID"))) {
                        items.put(new JSONObject().put("title", parcel.getString("title")).put("actionParam", "ParcelID=" + id));
                    }
                }
                return new JSONObject().put("items", items);
            }
        });
        server.route("/weshop/order/getLogisticTrace", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                JSONObject parcel = s.data.getJSONObject("parcels").optJSONObject(String.valueOf(q.get("ParcelID")));
                if (parcel == null) {
                    return StandInServer.fail("No parcel " + q.get("ParcelID") + ".");
                }
                // Entries are kept as days before today and a time of day, newest first.
                SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd ");
                JSONArray items = new JSONArray();
                JSONArray trace = parcel.getJSONArray("trace");
                for (int i = 0; i < trace.length(); i++) {
                    JSONObject entry = trace.getJSONObject(i);
                    Date date = new Date(System.currentTimeMillis() - entry.getLong("daysAgo") * 86400000L);
                    items.put(new JSONObject().put("time", day.format(date) + entry.getString("at")).put("content", entry.getString("content")));
                }
                return StandInServer.ok().put("trace", new JSONObject().put("items", items));
            }
        });
        server.route("/weshop/order/WsOrderFinish", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                String user = s.user(query);
                JSONObject order = String.valueOf(query.get("orderId")).matches("\\d+") ? orders.get(Long.parseLong(query.get("orderId"))) : null;
                if (user == null || order == null || !user.equals(order.getString("user"))) {
                    return new JSONObject().put("StatusInfo", StandInServer.status(false, "No such order."));
                }
                if (order.has("evaluation")) {
                    return new JSONObject().put("StatusInfo", StandInServer.status(false, "This order is already finished."));
                }
                order.put("evaluation", new JSONObject().put("msg", query.get("msg")).put("picIds", query.get("PicIds")));
                return new JSONObject().put("StatusInfo", StandInServer.status(true, "Order finished."));
            }
        });
        // The cart badge: how many pieces the user's cart holds.
        server.route("/weshop/order/WsShopCartListSimple", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                String user = s.user(query);
                if (user == null) {
                    return StandInServer.fail("Please log in.");
                }
                JSONArray cart = carts.get(user);
                int count = 0;
                for (int i = 0; cart != null && i < cart.length(); i++) {
                    count += cart.getJSONObject(i).getInt("buyCount");
                }
                return StandInServer.ok().put("count", count);
            }
        });
    }
}
