/*
 * Part of the stand-in server: accounts (passport login, registration, name and password
 * changes), update check, shop log-in by phone code and log-out, order counts, order lists and
 * shipment traces.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class ERoutes {
    /** Shop users logged in by phone code, by login token. */
    static final Map<String, String> shopSessions = new ConcurrentHashMap<String, String>();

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
    }
}
