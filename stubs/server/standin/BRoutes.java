/*
 * Part of the stand-in server: lists (paged, drilled down by ActionParam, searched by Keyword)
 * and the user's favourites.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BRoutes {
    /** Each account's favourite goods ids, in the order they were added. */
    public static final Map<String, List<Long>> favourites = new ConcurrentHashMap<String, List<Long>>();

    private BRoutes() {
    }

    static void register(StandInServer server) throws Exception {
        JSONObject seeded = server.data.getJSONObject("favUsers");
        for (java.util.Iterator<String> it = seeded.keys(); it.hasNext(); ) {
            String name = it.next();
            List<Long> ids = new ArrayList<Long>();
            for (int i = 0; i < seeded.getJSONArray(name).length(); i++) {
                ids.add(seeded.getJSONArray(name).getLong(i));
            }
            favourites.put(name, ids);
        }
        server.route("/loadList", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONObject list = s.data.getJSONObject("clists").optJSONObject(query.get("ActionID"));
                if (list == null) {
                    return new JSONObject().put("status", StandInServer.status(false, "This list is not available."));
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
                JSONArray all = list.getJSONArray(key);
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
                    return new JSONObject().put("status", StandInServer.status(false, "Please log in."));
                }
                JSONArray rows = new JSONArray();
                for (Long id : favourites(user)) {
                    JSONObject goods = goods(s, id);
                    JSONArray actions = new JSONArray()
                            .put(new JSONObject().put("title", "Open").put("actionId", 500).put("actionParam", "ItemId=" + id))
                            .put(new JSONObject().put("title", "Remove").put("actionId", 402));
                    rows.put(new JSONObject().put("id", String.valueOf(id)).put("text", goods.getString("title"))
                            .put("imageUrl", goods.getString("imageUrl")).put("actions", actions));
                }
                return page(rows, query, query.containsKey("PageSize") ? Integer.parseInt(query.get("PageSize")) : 20);
            }
        };
        server.route("/requestFavList", favList);
        server.route("/weshop/item/WsItemFavList", favList);
    }

    static List<Long> favourites(String user) {
        List<Long> ids = favourites.get(user);
        if (ids == null) {
            ids = new ArrayList<Long>();
            favourites.put(user, ids);
        }
        return ids;
    }

    static JSONObject goods(StandInServer s, long id) throws Exception {
        JSONArray all = s.data.getJSONArray("favGoods");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getLong("id") == id) {
                return all.getJSONObject(i);
            }
        }
        return new JSONObject().put("title", "").put("imageUrl", "");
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
        return new JSONObject().put("status", StandInServer.status(true, "")).put("items", items)
                .put("pageInfo", new JSONObject().put("pageCount", pageCount));
    }
}
