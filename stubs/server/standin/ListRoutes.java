/*
 * Part of the stand-in server: lists (paged, drilled down by ActionParam, searched by Keyword; a
 * list of people is made from the users table), the user's favourites, shake lists and the
 * friends' feed (the entries of the shops the user follows).
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ListRoutes {
    /** Each account's favourite product ids, the latest first. */
    public static final Map<String, List<Long>> favourites = new ConcurrentHashMap<String, List<Long>>();
    /** How many shakes each account has made on each shake list. */
    static final Map<String, Integer> shakes = new ConcurrentHashMap<String, Integer>();

    private ListRoutes() {
    }

    static void reset(StandInServer s) throws Exception {
        favourites.clear();
        JSONObject seeded = s.data.getJSONObject("favourites");
        for (java.util.Iterator<String> it = seeded.keys(); it.hasNext(); ) {
            String name = it.next();
            for (int i = 0; i < seeded.getJSONArray(name).length(); i++) {
                favourites(name).add(seeded.getJSONArray(name).getLong(i));
            }
        }
    }

    /** The rows of list id: its items or articles, or a row for each of its users. */
    static JSONArray rows(StandInServer s, int id) throws Exception {
        JSONObject list = s.data.getJSONObject("lists").getJSONObject(String.valueOf(id));
        if (!list.has("users")) {
            return list.has("articles") ? list.getJSONArray("articles") : list.getJSONArray("items");
        }
        JSONArray rows = new JSONArray();
        for (int i = 0; i < list.getJSONArray("users").length(); i++) {
            JSONObject user = s.userById(list.getJSONArray("users").getLong(i));
            JSONObject chat = new JSONObject().put("title", "Message").put("type", 240).put("actionParam", "&toUID=" + user.getLong("uid"));
            rows.put(new JSONObject().put("id", String.valueOf(user.getLong("uid"))).put("text", StandInServer.nickName(user))
                    .put("imageUrl", StandInServer.avatar(user)).put("actions", new JSONArray().put(chat)));
        }
        return rows;
    }

    static void register(StandInServer server) throws Exception {
        server.route("/loadList", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONObject list = s.data.getJSONObject("lists").optJSONObject(query.get("ActionID"));
                if (list == null) {
                    return StandInServer.fail("This list is not available.");
                }
                if (list.optInt("loginFrom") > 0 && s.user(query) == null
                        && Integer.parseInt(query.get("CurrentPage")) >= list.getInt("loginFrom")) {
                    JSONObject status = StandInServer.status(false, "Log in to see more.")
                            .put("actions", new JSONArray().put(new JSONObject().put("title", "Log in").put("actionId", 600)));
                    return new JSONObject().put("status", status);
                }
                String parent = query.get("ActionParam") == null ? "" : query.get("ActionParam");
                String keyword = query.get("Keyword") == null ? "" : query.get("Keyword");
                String key = list.has("articles") ? "articles" : "items";
                JSONArray rows = new JSONArray();
                JSONArray all = rows(s, Integer.parseInt(query.get("ActionID")));
                for (int i = 0; i < all.length(); i++) {
                    JSONObject row = all.getJSONObject(i);
                    if (row.optString("parent").equals(parent) && row.optString("text").contains(keyword)) {
                        rows.put(row);
                    }
                }
                JSONObject answer = page(rows, query, list.getInt("pageSize"));
                answer.put(key, answer.remove("items"));
                answer.put("actionItems", list.optJSONArray("actionItems") == null ? new JSONArray() : list.getJSONArray("actionItems"));
                return answer;
            }
        });
        StandInServer.Route favList = new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                String user = s.user(query);
                if (user == null) {
                    return StandInServer.fail("Please log in.");
                }
                JSONArray rows = new JSONArray();
                for (Long id : favourites(user)) {
                    JSONObject product = ShopRoutes.product(s, id);
                    JSONArray actions = new JSONArray()
                            .put(new JSONObject().put("title", "Open").put("actionId", 500).put("actionParam", "ItemId=" + id))
                            .put(new JSONObject().put("title", "Remove").put("actionId", 402));
                    rows.put(new JSONObject().put("id", String.valueOf(id)).put("text", product.getString("title"))
                            .put("imageUrl", product.getJSONArray("images").getString(0)).put("actions", actions));
                }
                return page(rows, query, query.containsKey("PageSize") ? Integer.parseInt(query.get("PageSize")) : 20);
            }
        };
        server.route("/requestFavList", favList);
        server.route("/weshop/item/WsItemFavList", favList);
        server.route("/weshop/item/WsUserFavAdd", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                String user = s.user(query);
                if (user == null) {
                    return StandInServer.fail("Please log in.");
                }
                long id = Long.parseLong(query.get("ItemId"));
                if (favourites(user).contains(id)) {
                    return StandInServer.fail("This item is already among your favourites.");
                }
                favourites(user).add(0, id);
                return StandInServer.ok().put("entry", fan(s.accounts.get(user), id));
            }
        });
        server.route("/removeFavorite", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                String user = s.user(query);
                if (user == null) {
                    return StandInServer.fail("Please log in.");
                }
                long id = Long.parseLong(query.get("ItemId"));
                boolean removed = favourites(user).remove(Long.valueOf(id));
                return new JSONObject().put("status", StandInServer.status(removed, removed ? "" : "This item is not among your favourites."))
                        .put("entry", fan(s.accounts.get(user), id));
            }
        });
        server.route("/loadShakeData", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONArray pool = s.data.getJSONObject("shakePools").optJSONArray(String.valueOf(query.get("ActionID")));
                String user = s.user(query);
                if (pool == null || pool.length() == 0 || user == null) {
                    return StandInServer.fail("Nothing to shake here.");
                }
                // Each shake gives the next item of the list, in turn.
                String key = user + "/" + query.get("ActionID");
                int count = shakes.containsKey(key) ? shakes.get(key) : 0;
                shakes.put(key, count + 1);
                return StandInServer.ok().put("articles", new JSONArray().put(pool.get(count % pool.length())));
            }
        });
        server.route("/getFriendDynamicList", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                String user = s.user(query);
                if (user == null) {
                    return StandInServer.fail("Please log in.");
                }
                // The entries of the shops the user follows, newest first.
                List<JSONObject> entries = new ArrayList<JSONObject>();
                JSONObject byShop = s.data.getJSONObject("friendDynamics");
                for (java.util.Iterator<String> it = byShop.keys(); it.hasNext(); ) {
                    String shopId = it.next();
                    if (ShopRoutes.follows.contains(user + ":" + shopId)) {
                        for (int i = 0; i < byShop.getJSONArray(shopId).length(); i++) {
                            entries.add(byShop.getJSONArray(shopId).getJSONObject(i));
                        }
                    }
                }
                Collections.sort(entries, new Comparator<JSONObject>() {
                    public int compare(JSONObject a, JSONObject b) {
                        return b.optString("time").compareTo(a.optString("time"));
                    }
                });
                JSONObject p = ShopRoutes.page(new JSONArray(entries), query, "items");
                return StandInServer.ok().put("items", p.get("items"))
                        .put("paging", new JSONObject().put("pageNo", p.get("page")).put("pageCount", p.get("pageCount")));
            }
        });
    }

    static List<Long> favourites(String user) {
        List<Long> ids = favourites.get(user);
        if (ids == null) {
            ids = new ArrayList<Long>();
            favourites.put(user, ids);
        }
        return ids;
    }

    /** User as a fan of product id: {avatarUrl, uid, itemId}. */
    static JSONObject fan(JSONObject user, long id) throws Exception {
        return new JSONObject().put("avatarUrl", StandInServer.avatar(user)).put("uid", user.optLong("uid")).put("itemId", id);
    }

    /** The users who have product id among their favourites, by uid. */
    static List<JSONObject> fans(StandInServer s, long id) throws Exception {
        List<JSONObject> users = new ArrayList<JSONObject>();
        for (Map.Entry<String, List<Long>> e : favourites.entrySet()) {
            if (e.getValue().contains(id) && s.accounts.containsKey(e.getKey())) {
                users.add(s.accounts.get(e.getKey()));
            }
        }
        Collections.sort(users, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(a.optLong("uid"), b.optLong("uid"));
            }
        });
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject user : users) {
            list.add(fan(user, id));
        }
        return list;
    }

    /** The page CurrentPage of rows, pageSize a page (0: all), with its status and page count. */
    static JSONObject page(JSONArray rows, Map<String, String> query, int pageSize) throws Exception {
        int size = pageSize > 0 ? pageSize : Math.max(rows.length(), 1);
        int current = query.containsKey("CurrentPage") ? Integer.parseInt(query.get("CurrentPage")) : 1;
        JSONArray items = new JSONArray();
        for (int i = (current - 1) * size; i < rows.length() && i < current * size; i++) {
            items.put(rows.get(i));
        }
        int pageCount = (rows.length() + size - 1) / size;
        return StandInServer.ok().put("items", items).put("pageInfo", new JSONObject().put("pageCount", pageCount));
    }
}
