/*
 * Part of the stand-in server: content pages (by ActionID and NavID, optimized or as they are).
 */
package standin;

import org.json.JSONObject;

import java.util.Map;

final class CRoutes {
    /** How many shakes each account has made on each shake list. */
    static final Map<String, Integer> shakes = new java.util.concurrent.ConcurrentHashMap<String, Integer>();

    private CRoutes() {
    }

    static void register(StandInServer server) throws Exception {
        // The map lists are lists like area B's ("clists", served by /loadList), with articles.
        boolean listsServed = server.data.has("clists");
        if (!listsServed) {
            server.data.put("clists", new JSONObject());
        }
        JSONObject mapLists = server.data.getJSONObject("mapLists");
        for (java.util.Iterator<String> it = mapLists.keys(); it.hasNext(); ) {
            String id = it.next();
            server.data.getJSONObject("clists").put(id, mapLists.getJSONObject(id));
        }
        if (!listsServed) {
            // Without area B's list routes: a list's articles, all on one page.
            server.route("/loadList", new StandInServer.Route() {
                @Override
                public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                    JSONObject list = s.data.getJSONObject("clists").optJSONObject(String.valueOf(query.get("ActionID")));
                    if (list == null) {
                        return new JSONObject().put("status", StandInServer.status(false, "This list is not available."));
                    }
                    return new JSONObject().put("status", StandInServer.status(true, "")).put("items", list.getJSONArray("items"))
                            .put("articles", list.getJSONArray("articles")).put("actionItems", list.getJSONArray("actionItems"));
                }
            });
        }
        server.route("/loadShakeData", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                org.json.JSONArray pool = s.data.getJSONObject("shakePools").optJSONArray(String.valueOf(query.get("ActionID")));
                String user = s.user(query);
                if (pool == null || pool.length() == 0 || user == null) {
                    return new JSONObject().put("status", StandInServer.status(false, "Nothing to shake here."));
                }
                // Each shake gives the next item of the list, in turn.
                String key = user + "/" + query.get("ActionID");
                int count = shakes.containsKey(key) ? shakes.get(key) : 0;
                shakes.put(key, count + 1);
                return new JSONObject().put("status", StandInServer.status(true, ""))
                        .put("articles", new org.json.JSONArray().put(pool.get(count % pool.length())));
            }
        });
        server.route("/loadHtmlPage", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                if (!s.data.getJSONObject("contentPages").has(String.valueOf(query.get("ActionID")))) {
                    // Area D's detail pages (microblog, person, commodity), and pages that are gone.
                    return DRoutes.detailPage(s, query);
                }
                JSONObject page = s.data.getJSONObject("contentPages").optJSONObject(String.valueOf(query.get("ActionID")));
                String navId = query.containsKey("NavID") ? query.get("NavID") : "";
                if (page == null || (page.getString("orgUrl").equals("") && !page.getJSONObject("pages").has(navId))) {
                    JSONObject missing = s.data.getJSONObject("contentMissing");
                    return new JSONObject().put("status", StandInServer.status(false, missing.getString("message"))
                            .put("actionItems", missing.getJSONArray("actionItems")));
                }
                String orgUrl = page.getString("orgUrl");
                String html = orgUrl.equals("") ? page.getJSONObject("pages").getString(navId) : "";
                if (!"1".equals(query.get("NoOptimize"))) {
                    html = html.replaceAll(" style=\"[^\"]*\"", "");
                }
                html = html.replace("{width}", String.valueOf(query.get("Width")));
                return new JSONObject().put("status", StandInServer.status(true, "")).put("title", page.getString("title"))
                        .put("html", html).put("orgUrl", orgUrl.equals("") ? "" : "http://127.0.0.1:" + StandInServer.PORT + orgUrl)
                        .put("actionItems", page.getJSONArray("actionItems"));
            }
        });
    }
}
