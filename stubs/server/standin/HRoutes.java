/*
 * Part of the stand-in server: area H's paths (friends' feed, shop home pages, comments,
 * evaluations and picture uploads).
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class HRoutes {
    private HRoutes() {
    }

    /** The page of list that query's page and pageSize ask for, with its paging. */
    static JSONObject page(JSONArray list, Map<String, String> query, String itemsName) throws Exception {
        int page = Math.max(1, Integer.parseInt(query.containsKey("page") ? query.get("page") : "1"));
        int size = Integer.parseInt(query.containsKey("pageSize") ? query.get("pageSize") : "20");
        int count = Math.max(1, (list.length() + size - 1) / size);
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(list.length(), page * size); i++) {
            items.put(list.get(i));
        }
        return new JSONObject().put(itemsName, items).put("page", page).put("pageCount", count);
    }

    static void register(StandInServer server) throws Exception {
        server.route("/getFriendDynamicList", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                if (s.user(query) == null) {
                    return new JSONObject().put("status", StandInServer.status(false, "Please log in."));
                }
                JSONObject p = page(s.data.getJSONArray("friendDynamics"), query, "items");
                return new JSONObject().put("status", StandInServer.status(true, "")).put("items", p.get("items"))
                        .put("paging", new JSONObject().put("pageNo", p.get("page")).put("pageCount", p.get("pageCount")));
            }
        });
    }
}
