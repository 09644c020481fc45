/*
 * Part of the stand-in server: content pages (by ActionID and NavID, optimized or as they are),
 * detail pages (commodity, person, microblog) and their reposts and comments, forms, catalogs,
 * form answers and share forms.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ContentRoutes {
    /** The forms each account has sent, as the values of each. */
    public static final Map<String, List<Map<String, String>>> submissions = new ConcurrentHashMap<String, List<Map<String, String>>>();

    private ContentRoutes() {
    }

    static void register(StandInServer server) throws Exception {
        server.route("/loadHtmlPage", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                if (!s.data.getJSONObject("contentPages").has(String.valueOf(query.get("ActionID")))) {
                    // The detail pages (microblog, person, commodity), and pages that are gone.
                    return detailPage(s, query);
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
                return StandInServer.ok().put("title", page.getString("title"))
                        .put("html", html).put("orgUrl", orgUrl.equals("") ? "" : "http://127.0.0.1:" + StandInServer.PORT + orgUrl)
                        .put("actionItems", page.getJSONArray("actionItems"));
            }
        });
        server.route("/action/fetchApiForm", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONObject form = s.data.getJSONObject("forms").optJSONObject(query.get("ActionID"));
                if (form == null) {
                    return new JSONObject().put("status", StandInServer.status(false, "There is no such form.")
                            .put("actionItems", new JSONArray()).put("hideReload", false));
                }
                return new JSONObject(form.toString()).put("status", StandInServer.status(true, ""));
            }
        });
        server.route("/action/Catalog", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONObject catalog = s.data.getJSONObject("catalogs").optJSONObject(query.get("CataLogID"));
                JSONArray options = catalog == null ? null : catalog.optJSONArray(query.get("CataValue"));
                if (options == null) {
                    return StandInServer.fail("No choices for " + query.get("CataValue"));
                }
                return StandInServer.ok().put("options", options);
            }
        });
        server.route("/action/submitForm", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                String user = s.user(query);
                if (user == null) {
                    return new JSONObject().put("status", StandInServer.status(false, "Please log in.").put("hideReload", true));
                }
                if (query.containsKey("ShareType")) {
                    String target = s.data.getJSONObject("shareTargets").optString(query.get("ShareType"), "?");
                    record(user, query);
                    return new JSONObject().put("status", StandInServer.status(true, "Shared to " + target + ": "
                            + query.get("content")).put("hideReload", true));
                }
                JSONObject form = s.data.getJSONObject("forms").optJSONObject(query.get("ActionID"));
                if (form == null) {
                    return new JSONObject().put("status", StandInServer.status(false, "There is no such form.").put("hideReload", true));
                }
                JSONArray entries = form.getJSONArray("entries");
                int filled = 0;
                for (int i = 0; i < entries.length(); i++) {
                    JSONObject entry = entries.getJSONObject(i);
                    String value = query.get(entry.optString("key"));
                    if (entry.optBoolean("required") && (value == null || value.trim().isEmpty())) {
                        return new JSONObject().put("status", StandInServer.status(false, "Please fill in "
                                + entry.getString("title") + ".").put("hideReload", false));
                    }
                    if (value != null && !value.isEmpty()) {
                        filled++;
                    }
                }
                int count = record(user, query);
                StringBuilder files = new StringBuilder();
                for (int i = 0; i < entries.length(); i++) {
                    String key = entries.getJSONObject(i).optString("key");
                    if (query.containsKey(key + ".bytes")) {
                        files.append(files.length() == 0 ? " Files: " : ", ").append(query.get(key)).append(" (")
                                .append(query.get(key + ".bytes")).append(" bytes)");
                    }
                }
                return new JSONObject().put("status", StandInServer.status(true, "Sent " + filled
                        + " fields (form " + count + " from you)." + files).put("hideReload", true));
            }
        });
        server.route("/fetchRelativeList", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                String request = query.get("Request");
                if (!s.data.getJSONObject("relativeLists").has(request)) {
                    return StandInServer.fail("No such list.");
                }
                int page = Integer.parseInt(query.get("Page"));
                return StandInServer.ok()
                        .put("content", new JSONObject().put("relativeList", relativePage(s, request, page)))
                        .put("pager", new JSONObject().put("pageIndex", page));
            }
        });
        server.route("/content/share2aiidnew", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                String target = s.data.getJSONObject("shareTargets").optString(query.get("sharetype"), null);
                if (target == null) {
                    return StandInServer.fail("This target can't share.");
                }
                String text = query.get("title") + " " + query.get("description") + " " + query.get("imgurl");
                JSONObject entry = new JSONObject().put("type", 1).put("key", "content").put("title", target)
                        .put("value", text.trim()).put("required", true);
                JSONObject action = new JSONObject().put("type", 0).put("title", "Share").put("actionParam",
                        "&About=" + query.get("ActionItem"));
                return StandInServer.ok().put("layoutMode", 0)
                        .put("entries", new JSONArray().put(entry)).put("actionItems", new JSONArray().put(action));
            }
        });
    }

    /** A detail page (commodity, person, microblog): its description as the page's html. */
    static JSONObject detailPage(StandInServer s, Map<String, String> query) throws Exception {
        JSONObject pages = s.data.getJSONObject("detailPages");
        JSONObject page = pages.optJSONObject(query.get("ActionID"));
        if (page == null) {
            return new JSONObject().put("status", StandInServer.status(false, "This page is gone.")
                    .put("actionItems", new JSONArray()).put("hideReload", false));
        }
        JSONObject content;
        if (page.has("commodity")) {
            content = new JSONObject(page.getJSONObject("commodity").toString());
            JSONArray same = new JSONArray();
            for (java.util.Iterator<String> it = pages.keys(); it.hasNext(); ) {
                String id = it.next();
                JSONObject other = pages.getJSONObject(id);
                if (!id.equals(query.get("ActionID")) && page.optString("kind").equals(other.optString("kind"))) {
                    JSONObject product = other.getJSONObject("commodity").getJSONObject("product");
                    same.put(new JSONObject().put("name", other.getString("title")).put("title", other.getString("title")
                            + " " + product.getString("priceText")).put("imageUrl", product.getJSONArray("pictures").getString(0))
                            .put("action", new JSONObject().put("type", 2).put("detailType", 2).put("zid", 1)
                                    .put("actionId", Integer.parseInt(id)).put("title", other.getString("title"))));
                }
            }
            content.put("sameList", same);
        } else if (page.has("person")) {
            content = page.getJSONObject("person");
        } else {
            content = new JSONObject(page.getJSONObject("weibo").toString());
            JSONObject main = content.getJSONObject("mainSection");
            String reposts = (String) content.remove("reposts");
            String comments = (String) content.remove("comments");
            main.put("repostCount", s.data.getJSONObject("relativeLists").getJSONArray(reposts).length());
            main.put("commentCount", s.data.getJSONObject("relativeLists").getJSONArray(comments).length());
            content.put("repostList", relativePage(s, reposts, 1)).put("commentList", relativePage(s, comments, 1));
        }
        return StandInServer.ok().put("title", page.getString("title"))
                .put("html", content.toString()).put("orgUrl", "");
    }

    /** Page page (two rows a page) of the reposts or comments of request. */
    static JSONObject relativePage(StandInServer s, String request, int page) throws Exception {
        JSONArray all = s.data.getJSONObject("relativeLists").getJSONArray(request);
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * 2; i < Math.min(all.length(), page * 2); i++) {
            items.put(all.get(i));
        }
        JSONObject list = new JSONObject().put("items", items);
        if (all.length() > page * 2) {
            list.put("nextPage", request);
        }
        return list;
    }

    private static int record(String user, Map<String, String> query) {
        List<Map<String, String>> list = submissions.get(user);
        if (list == null) {
            list = new CopyOnWriteArrayList<Map<String, String>>();
            submissions.put(user, list);
        }
        list.add(query);
        return list.size();
    }
}
