/*
 * Part of the stand-in server: start-up, registration and the home page.
 */
package standin;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StandInServer server) throws Exception {
        org.json.JSONArray seeded = server.data.getJSONArray("accounts");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject account = seeded.getJSONObject(i);
            server.accounts.put(account.getString("name"), account);
            server.tokens.put(account.getString("token"), account.getString("name"));
        }
        server.route("/passport/UserRegAuto", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                String name = "user" + (s.accounts.size() + 1);
                String password = UUID.randomUUID().toString().substring(0, 8);
                String token = UUID.randomUUID().toString();
                s.accounts.put(name, new JSONObject().put("password", password).put("token", token)
                        .put("device", query.get("DevName")));
                s.tokens.put(token, name);
                return new JSONObject().put("result", StandInServer.status(true, "")).put("token", token)
                        .put("username", name).put("password", password);
            }
        });
        server.route("/home/Index", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                if (s.user(query) == null) {
                    return new JSONObject().put("status", StandInServer.status(false, "Please log in."));
                }
                // An account may have its own form of the home (a web page, a module page).
                JSONObject variants = s.data.optJSONObject("homeVariants");
                JSONObject home = variants != null && variants.has(s.user(query)) ? variants.getJSONObject(s.user(query)) : s.data.getJSONObject("home");
                return new JSONObject(home.toString()).put("status", StandInServer.status(true, ""));
            }
        });
    }
}
