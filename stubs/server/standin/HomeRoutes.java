/*
 * Part of the stand-in server: the home and its other forms (an account's own home, the web home,
 * module pages, the web app's page), the update check and push.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class HomeRoutes {
    /** Bound push ids: the account each belongs to. */
    static final Map<String, String> bound = new ConcurrentHashMap<String, String>();
    /** The open push connections by push id. */
    static final Map<String, Socket> connections = new ConcurrentHashMap<String, Socket>();

    private HomeRoutes() {
    }

    static void register(StandInServer server) throws Exception {
        server.route("/home/Index", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                if (s.user(query) == null) {
                    return StandInServer.fail("Please log in.");
                }
                // An account may have its own form of the home (a web page, a module page).
                JSONObject variants = s.data.optJSONObject("homeVariants");
                JSONObject home = variants != null && variants.has(s.user(query)) ? variants.getJSONObject(s.user(query)) : s.data.getJSONObject("home");
                // What is new for the user, and the pages of the shop's order and shipping lists.
                String page = "/weshop/order/OrderListPage.aspx?LoginStr=" + query.get("LoginStr") + "&FilterType=";
                return new JSONObject(home.toString()).put("status", StandInServer.status(true, ""))
                        .put("badgeCount", MessageRoutes.unread(s.accounts.get(s.user(query)).optInt("uid")))
                        .put("orderSourceId", page + 0).put("shippingSourceId", page + 5);
            }
        });
        server.route("/utility/Update", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                JSONObject release = s.data.getJSONObject("releases").optJSONObject(String.valueOf(q.get("SoftID")));
                if (release == null) {
                    return StandInServer.fail("You have the latest version.");
                }
                return new JSONObject(release.toString()).put("status", StandInServer.status(true, ""));
            }
        });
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
        // The web app's page (HTML mode and PhoneGap): a link for each module page.
        server.route("/webapp/index", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONObject pages = s.data.getJSONObject("modulePages");
                StringBuilder html = new StringBuilder("<html><body>");
                for (java.util.Iterator<String> it = pages.keys(); it.hasNext(); ) {
                    String id = it.next();
                    html.append("<p>").append(pages.getJSONObject(id).getString("title")).append("</p>");
                }
                return html.append("</body></html>");
            }
        });
        server.route("/apns/Bind", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                if (s.user(query) == null || query.get("TOKEN") == null || query.get("TOKEN").equals("")) {
                    return StandInServer.fail("Cannot bind.");
                }
                bound.put(query.get("TOKEN"), s.user(query));
                return StandInServer.ok();
            }
        });
        // New content after LastID: the newest, and how many there are.
        server.route("/checkNewContent", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                if (s.user(query) == null) {
                    return new JSONObject().put("status", StandInServer.status(false, "Please log in.")).put("count", 0);
                }
                long last = Long.parseLong(query.get("LastID") == null ? "0" : query.get("LastID"));
                JSONArray news = s.data.getJSONArray("pushNews");
                JSONObject answer = StandInServer.ok().put("count", 0);
                synchronized (news) {
                    for (int i = 0; i < news.length(); i++) {
                        JSONObject item = news.getJSONObject(i);
                        if (item.getLong("id") > last) {
                            answer.put("count", answer.getInt("count") + 1).put("SCID", item.getInt("SCID"))
                                    .put("SoftID", Integer.parseInt(query.get("SoftID"))).put("NewLastID", item.getLong("id"))
                                    .put("NewContent", item.getString("NewContent")).put("ZhuiType", item.getInt("ZhuiType"))
                                    .put("ZhuiID", item.getInt("ZhuiID"));
                        }
                    }
                }
                return answer;
            }
        });
        // Posts new content; a bound device with an open push connection gets it at once.
        server.route("/apns/Send", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONArray news = s.data.getJSONArray("pushNews");
                JSONObject item;
                synchronized (news) {
                    item = new JSONObject().put("id", news.length() + 1).put("SCID", 3).put("NewContent", query.get("Content"))
                            .put("ZhuiType", Integer.parseInt(query.get("ZhuiType"))).put("ZhuiID", Integer.parseInt(query.get("ZhuiID")));
                    news.put(item);
                }
                Socket socket = query.get("TOKEN") == null ? null : connections.get(query.get("TOKEN"));
                if (socket == null) {
                    return StandInServer.fail("Not connected.");
                }
                JSONObject message = new JSONObject().put("SCID", item.getInt("SCID")).put("NewLastID", item.getLong("id"))
                        .put("NewContent", item.getString("NewContent")).put("ZhuiType", item.getInt("ZhuiType"))
                        .put("ZhuiID", item.getInt("ZhuiID"));
                OutputStream out = socket.getOutputStream();
                out.write((message + "\n").getBytes("UTF-8"));
                out.flush();
                return StandInServer.ok();
            }
        });
        listenForPush();
    }

    /** The push port of the app's push_server setting: "BIND <push id>" from a bound id keeps the connection. */
    private static void listenForPush() throws Exception {
        StringBuilder values = new StringBuilder();
        for (File f : new File("src/main/res/values").listFiles()) {
            values.append(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("push_server\">127\\.0\\.0\\.1:(\\d+)").matcher(values);
        if (!m.find()) {
            return;
        }
        final ServerSocket listener = new ServerSocket(Integer.parseInt(m.group(1)), 10, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Socket socket = listener.accept();
                        String line = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine();
                        if (line != null && line.startsWith("BIND ") && bound.containsKey(line.substring(5))) {
                            connections.put(line.substring(5), socket);
                        } else {
                            socket.close();
                        }
                    } catch (Exception e) {
                        return;
                    }
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
    }
}
