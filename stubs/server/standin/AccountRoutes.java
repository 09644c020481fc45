/*
 * Part of the stand-in server: accounts (the users table, automatic and passport registration,
 * log-in, name and password changes), the shop's log-in by phone code and log-out, and the
 * account page.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountRoutes {
    /** Shop users logged in by phone code, by login token. */
    static final Map<String, String> shopSessions = new ConcurrentHashMap<String, String>();
    /** The last code sent to each phone. */
    public static final Map<String, String> phoneCodes = new ConcurrentHashMap<String, String>();

    private AccountRoutes() {
    }

    /** Issues a new login token for account name. */
    static String issueToken(StandInServer s, String name) throws Exception {
        String token = UUID.randomUUID().toString();
        s.accounts.get(name).put("token", token);
        s.tokens.put(token, name);
        return token;
    }

    /** Adds account name, with the next free uid. */
    static JSONObject addUser(StandInServer s, String name) throws Exception {
        long uid = 0;
        for (JSONObject user : s.accounts.values()) {
            uid = Math.max(uid, user.optLong("uid"));
        }
        JSONObject user = new JSONObject().put("name", name).put("uid", uid + 1);
        s.accounts.put(name, user);
        return user;
    }

    static JSONObject passport(boolean ok, String message, String token) throws Exception {
        return new JSONObject().put("status", StandInServer.status(ok, message)).put("loginToken", token);
    }

    static void register(StandInServer server) throws Exception {
        JSONArray users = server.data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            server.accounts.put(user.getString("name"), user);
            if (user.has("token")) {
                server.tokens.put(user.getString("token"), user.getString("name"));
            }
        }
        server.route("/passport/UserRegAuto", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                String name = "user" + (s.accounts.size() + 1);
                String password = UUID.randomUUID().toString().substring(0, 8);
                addUser(s, name).put("password", password).put("device", query.get("DevName"));
                return new JSONObject().put("result", StandInServer.status(true, "")).put("token", issueToken(s, name))
                        .put("username", name).put("password", password);
            }
        });
        server.route("/passport/UserLogin", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                JSONObject account = s.accounts.get(String.valueOf(q.get("u")));
                if (account == null || !account.has("password") || !account.getString("password").equals(q.get("p"))) {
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
                addUser(s, name).put("password", q.get("PassWord"))
                        .put("phone", q.containsKey("UserPhone") ? q.get("UserPhone") : "")
                        .put("email", q.containsKey("UserEmail") ? q.get("UserEmail") : "");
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
                s.accounts.put(newName, account.put("name", newName));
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
                if (userByPhone(s, phone) == null) {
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
                    return StandInServer.fail("Wrong code.");
                }
                phoneCodes.remove(phone);
                shopSessions.put(q.get("LoginStr"), phone);
                JSONObject user = userByPhone(s, phone);
                return new JSONObject().put("status", StandInServer.status(true, "Welcome, " + StandInServer.nickName(user) + "."))
                        .put("user", new JSONObject().put("uid", user.getLong("uid")).put("name", StandInServer.nickName(user))
                                .put("avatarUrl", StandInServer.avatar(user)).put("phone", phone));
            }
        });
        // The account page: its sections from the data, the user and his shop from their tables.
        server.route("/weshop/user/getUserInfo", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String name = s.user(q);
                JSONObject page = name == null ? null : s.data.getJSONObject("accountPages").optJSONObject(name);
                if (page == null) {
                    return StandInServer.fail("Please log in.");
                }
                JSONObject user = s.accounts.get(name);
                JSONObject item = new JSONObject(page.toString()).put("user", new JSONObject().put("uid", user.getLong("uid"))
                        .put("avatarUrl", StandInServer.avatar(user)).put("name", name));
                String[][] counted = {{"fansInfo", "listAction"}, {"followInfo", "action"}, {"topicInfo", "action"}};
                for (String[] c : counted) {
                    JSONObject info = item.getJSONObject(c[0]);
                    info.put("count", ListRoutes.rows(s, info.getJSONObject(c[1]).getInt("actionId")).length());
                }
                JSONObject answer = StandInServer.ok().put("item", item);
                JSONObject shop = StandInServer.find(s.data.getJSONArray("shops"), "uid", user.getLong("uid"));
                if (shop != null) {
                    answer.put("shopData", new JSONObject().put("shop", new JSONObject().put("title", shop.getString("title"))
                            .put("action", ShopRoutes.shopAction(shop))));
                }
                return answer;
            }
        });
    }

    /** The user whose phone is phone, or null. */
    static JSONObject userByPhone(StandInServer s, String phone) {
        for (JSONObject user : s.accounts.values()) {
            if (phone.equals(user.optString("phone"))) {
                return user;
            }
        }
        return null;
    }
}
