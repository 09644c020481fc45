/*
 * Part of the stand-in server: area F's paths (shop home and search, item page, messages).
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class FRoutes {
    private FRoutes() {
    }

    static void register(StandInServer server) throws Exception {
        server.route("/weshop/shop/wsindex", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONObject shop = shop(s, query.get("ShopID"));
                if (shop == null) {
                    return new JSONObject().put("result", StandInServer.status(false, "No such shop."));
                }
                return new JSONObject().put("result", StandInServer.status(true, "")).put("title", shop.getString("title"))
                        .put("queryParams", "ShopID=" + shop.getInt("shopId")).put("categories", shop.getJSONArray("categories"));
            }
        });
        server.route("/weshop/shop/WsSearchItems", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONObject shop = shop(s, query.get("ShopID"));
                if (shop == null) {
                    return new JSONObject().put("status", StandInServer.status(false, "No such shop."));
                }
                long cid = Long.parseLong(query.get("cid"));
                List<Long> cids = categoryIds(shop, cid);
                String words = query.get("keywords") == null ? "" : query.get("keywords").trim().toLowerCase();
                List<JSONObject> found = new ArrayList<JSONObject>();
                JSONArray all = s.data.getJSONArray("shopProducts");
                for (int i = 0; i < all.length(); i++) {
                    JSONObject p = all.getJSONObject(i);
                    if (p.getInt("shopId") == shop.getInt("shopId") && (cid == 0 || cids.contains(p.getLong("cid")))
                            && p.getString("title").toLowerCase().contains(words)) {
                        found.add(p);
                    }
                }
                int size = Integer.parseInt(query.get("PageSize"));
                int page = Math.max(1, Integer.parseInt(query.get("CurrentPage")));
                int pageCount = Math.max(1, (found.size() + size - 1) / size);
                JSONArray items = new JSONArray();
                for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                    JSONObject p = found.get(i);
                    items.put(new JSONObject().put("title", p.getString("title")).put("price", p.getJSONObject("price"))
                            .put("images", p.getJSONArray("images")).put("action", itemAction(p)));
                }
                return new JSONObject().put("status", StandInServer.status(true, "")).put("items", items)
                        .put("page", new JSONObject().put("currentPage", page).put("pageCount", pageCount));
            }
        });
    }

    /** The shop of id, or null. */
    static JSONObject shop(StandInServer s, String id) throws Exception {
        JSONArray shops = s.data.getJSONArray("shops");
        for (int i = 0; i < shops.length(); i++) {
            if (String.valueOf(shops.getJSONObject(i).getInt("shopId")).equals(id)) {
                return shops.getJSONObject(i);
            }
        }
        return null;
    }

    /** Category cid and its sub-categories. */
    static List<Long> categoryIds(JSONObject shop, long cid) throws Exception {
        List<Long> ids = new ArrayList<Long>();
        ids.add(cid);
        JSONArray groups = shop.getJSONArray("categories");
        for (int i = 0; i < groups.length(); i++) {
            JSONObject g = groups.getJSONObject(i);
            if (g.getLong("id") == cid) {
                JSONArray children = g.getJSONArray("children");
                for (int j = 0; j < children.length(); j++) {
                    ids.add(children.getJSONObject(j).getLong("id"));
                }
            }
        }
        return ids;
    }

    /** The action that opens product p's page (ActionHelper.TYPE_ITEM). */
    static JSONObject itemAction(JSONObject p) throws Exception {
        return new JSONObject().put("type", 281).put("title", p.getString("title"))
                .put("sourceId", String.valueOf(p.getLong("itemId")));
    }
}
