/*
 * Part of the stand-in server: area A's paths: the home's other forms, module pages, web-app
 * pages and push.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class ARoutes {
    private ARoutes() {
    }

    static void register(StandInServer server) throws Exception {
        JSONArray seeded = server.data.getJSONArray("areaAAccounts");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject account = seeded.getJSONObject(i);
            server.accounts.put(account.getString("name"), account);
            server.tokens.put(account.getString("token"), account.getString("name"));
        }
        server.route("/loadModulePage", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                if (s.user(query) == null) {
                    return new JSONObject().put("result", StandInServer.status(false, "Please log in."));
                }
                JSONObject pages = s.data.getJSONObject("modulePages");
                String id = query.get("ModuleID");
                if (id == null || !pages.has(id)) {
                    return new JSONObject().put("result", StandInServer.status(false, "No such module page: " + id));
                }
                return new JSONObject(pages.getJSONObject(id).toString()).put("result", StandInServer.status(true, ""));
            }
        });
        // The web home: a link for each of the account's home actions and groups.
        server.route("/webhome/index", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONObject home = s.data.getJSONObject("homeVariants").getJSONObject("webhome");
                StringBuilder html = new StringBuilder("<html><body>");
                JSONArray items = home.getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    html.append("<a href=\"action:").append(i).append("\">").append(items.getJSONObject(i).getString("title")).append("</a>");
                }
                JSONArray groups = home.getJSONArray("groups");
                for (int i = 0; i < groups.length(); i++) {
                    html.append("<a href=\"actiongroup:").append(groups.getJSONObject(i).getInt("groupId")).append("\">")
                            .append(groups.getJSONObject(i).getString("title")).append("</a>");
                }
                return html.append("</body></html>");
            }
        });
    }
}
