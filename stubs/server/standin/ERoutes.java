/*
 * Part of the stand-in server: accounts (passport login, registration, name and password
 * changes), update check, shop log-in by phone code and log-out, order counts, order lists and
 * shipment traces.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ERoutes {
    /** Shop users logged in by phone code, by login token. */
    static final Map<String, String> shopSessions = new ConcurrentHashMap<String, String>();
    /** The last code sent to each phone. */
    public static final Map<String, String> phoneCodes = new ConcurrentHashMap<String, String>();
    /** Orders shown per page. */
    static final int ORDER_PAGE_SIZE = 3;
    /** The FilterType of each of the account page's five counters. */
    static final int[] COUNTED_FILTERS = {3, 4, 5, 6, 8};
    static final String[] COUNT_NAMES = {"firstCount", "secondCount", "thirdCount", "fourthCount", "fifthCount"};

    private ERoutes() {
    }

    /** Issues a new login token for account name. */
    static String issueToken(StandInServer s, String name) throws Exception {
        String token = UUID.randomUUID().toString();
        s.accounts.get(name).put("token", token);
        s.tokens.put(token, name);
        return token;
    }

    static JSONObject passport(boolean ok, String message, String token) throws Exception {
        return new JSONObject().put("status", StandInServer.status(ok, message)).put("loginToken", token);
    }

    static void register(StandInServer server) throws Exception {
        server.route("/passport/UserLogin", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                JSONObject account = s.accounts.get(String.valueOf(q.get("u")));
                if (account == null || !account.getString("password").equals(q.get("p"))) {
                    return passport(false, "Wrong user name or password.", "");
                }
                return passport(true, "Welcome, " + q.get("u") + ".", issueToken(s, q.get("u")));
            }
        });
        server.route("/passport/UserReg", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String name = String.valueOf(q.get("UserName"));
                if (s.accounts.containsKey(name)) {
                    return passport(false, "The name " + name + " is taken.", "");
                }
                JSONObject account = new JSONObject().put("password", q.get("PassWord"))
                        .put("phone", q.containsKey("UserPhone") ? q.get("UserPhone") : "")
                        .put("email", q.containsKey("UserEmail") ? q.get("UserEmail") : "");
                s.accounts.put(name, account);
                return passport(true, "Registered.", issueToken(s, name));
            }
        });
        server.route("/passport/UserNameEdit", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String name = s.user(q);
                String newName = String.valueOf(q.get("NewUserName"));
                if (name == null) {
                    return passport(false, "Please log in.", "");
                }
                JSONObject account = s.accounts.get(name);
                if (!account.getString("password").equals(q.get("PassWord"))) {
                    return passport(false, "Wrong password.", "");
                }
                if (newName.equals("") || s.accounts.containsKey(newName)) {
                    return passport(false, "The name " + newName + " is taken.", "");
                }
                s.accounts.remove(name);
                s.accounts.put(newName, account);
                s.tokens.remove(q.get("LoginStr"));
                return passport(true, "Your user name is now " + newName + ".", issueToken(s, newName));
            }
        });
        server.route("/passport/UserPswEdit", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String name = s.user(q);
                if (name == null) {
                    return passport(false, "Please log in.", "");
                }
                JSONObject account = s.accounts.get(name);
                if (!account.getString("password").equals(q.get("OldPassWord"))) {
                    return passport(false, "Wrong password.", "");
                }
                account.put("password", q.get("NewPassWord"));
                return passport(true, "Your password has been changed.", "");
            }
        });
        server.route("/utility/Update", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                JSONObject release = s.data.getJSONObject("releases").optJSONObject(String.valueOf(q.get("SoftID")));
                if (release == null) {
                    return new JSONObject().put("status", StandInServer.status(false, "You have the latest version."));
                }
                return new JSONObject(release.toString()).put("status", StandInServer.status(true, ""));
            }
        });
        server.route("/weshop/login/WsUserLogout", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                if (s.user(q) == null) {
                    return new JSONObject().put("StatusInfo", StandInServer.status(false, "Not logged in."));
                }
                shopSessions.remove(q.get("LoginStr"));
                return new JSONObject().put("StatusInfo", StandInServer.status(true, "Logged out."));
            }
        });
            server.route("/weshop/login/WsUserLoginSendPhoneCode", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String phone = String.valueOf(q.get("phone"));
                if (shopUser(s, phone) == null) {
                    return new JSONObject().put("StatusInfo", StandInServer.status(false, "No shop account uses " + phone + "."));
                }
                phoneCodes.put(phone, String.valueOf(100000 + new Random().nextInt(900000)));
                return new JSONObject().put("StatusInfo", StandInServer.status(true, "A code is on its way."));
            }
        });
        server.route("/weshop/login/WsUserLoginByPhone", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String phone = String.valueOf(q.get("phone"));
                String code = phoneCodes.get(phone);
                if (code == null || !code.equals(q.get("code")) || s.user(q) == null) {
                    return new JSONObject().put("status", StandInServer.status(false, "Wrong code."));
                }
                phoneCodes.remove(phone);
                shopSessions.put(q.get("LoginStr"), phone);
                JSONObject user = shopUser(s, phone);
                return new JSONObject().put("status", StandInServer.status(true, "Welcome, " + user.getString("name") + "."))
                        .put("user", user);
            }
        });
        server.route("/weshop/order/wsordernumber", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String name = s.user(q);
                if (name == null) {
                    return new JSONObject().put("status", StandInServer.status(false, "Please log in."));
                }
                JSONObject answer = new JSONObject().put("status", StandInServer.status(true, ""));
                for (int i = 0; i < COUNTED_FILTERS.length; i++) {
                    answer.put(COUNT_NAMES[i], orders(s, name, COUNTED_FILTERS[i]).length());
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
                JSONArray all = orders(s, name, filter);
                JSONArray shown = new JSONArray();
                for (int i = (page - 1) * ORDER_PAGE_SIZE; i < Math.min(all.length(), page * ORDER_PAGE_SIZE); i++) {
                    shown.put(orderJson(s, all.getJSONObject(i)));
                }
                return new JSONObject().put("result", StandInServer.status(true, "")).put("orders", shown)
                        .put("pageCount", (all.length() + ORDER_PAGE_SIZE - 1) / ORDER_PAGE_SIZE);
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
                    return new JSONObject().put("status", StandInServer.status(false, "No parcel " + q.get("ParcelID") + "."));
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
                return new JSONObject().put("status", StandInServer.status(true, "")).put("trace", new JSONObject().put("items", items));
            }
        });
        server.route("/weshop/user/getUserInfo", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String name = s.user(q);
                JSONObject page = name == null ? null : s.data.getJSONObject("userPages").optJSONObject(name);
                if (page == null) {
                    return new JSONObject().put("status", StandInServer.status(false, "Please log in."));
                }
                JSONObject answer = new JSONObject(page.toString()).put("status", StandInServer.status(true, ""));
                answer.getJSONObject("item").getJSONObject("user").put("name", name);
                return answer;
            }
        });
    }

    /** The shop user with phone, or null. */
    static JSONObject shopUser(StandInServer s, String phone) throws Exception {
        JSONArray users = s.data.getJSONArray("shopUsers");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("phone").equals(phone)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    /** The orders of account name whose FilterType is filter (0: all). */
    static JSONArray orders(StandInServer s, String name, int filter) throws Exception {
        JSONArray all = s.data.getJSONArray("orders");
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject order = all.getJSONObject(i);
            if (order.getString("owner").equals(name) && (filter == 0 || order.getInt("filterType") == filter)) {
                found.put(order);
            }
        }
        return found;
    }

    /** An order as the list shows it: its status words and buttons follow its FilterType. */
    static JSONObject orderJson(StandInServer s, JSONObject order) throws Exception {
        JSONObject state = s.data.getJSONObject("orderStates").getJSONObject(String.valueOf(order.getInt("filterType")));
        int id = order.getInt("id");
        JSONArray items = new JSONArray();
        JSONArray products = order.getJSONArray("items");
        for (int i = 0; i < products.length(); i++) {
            items.put(new JSONObject(products.getJSONObject(i).toString()).put("orderId", id));
        }
        return new JSONObject().put("id", id).put("title", order.getString("shop")).put("status", state.getString("status"))
                .put("userId", order.getInt("sellerId")).put("priceInfo", order.getJSONObject("priceInfo"))
                .put("items", items).put("actions", new JSONArray(state.getJSONArray("actions").toString()))
                .put("action", new JSONObject().put("type", 234).put("title", "Order " + id).put("actionParam", "OID=" + id));
    }
}
