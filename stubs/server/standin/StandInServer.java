/*
 * Stand-in for the app's own server, which can't be had: a small HTTP server on 127.0.0.1 that
 * answers the paths the app calls, from the data files beside it (*.json) and from the state
 * it keeps while it runs. Started in the test JVM before the app.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInServer {
    /** The port of the app's server_url setting, which points the app here. */
    public static final int PORT = settingPort();
    private static StandInServer instance;

    /** One path's answer. */
    public interface Route {
        Object answer(Map<String, String> query, StandInServer server) throws Exception;
    }

    /** Every data file's top-level nodes. */
    public final JSONObject data = new JSONObject();
    /** The users by account name: {"uid", "password", "token", "nickName" …}. */
    public final Map<String, JSONObject> accounts = new ConcurrentHashMap<String, JSONObject>();
    /** Account names by token. */
    public final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
    private final Map<String, Route> routes = new HashMap<String, Route>();
    private HttpServer http;
    private volatile boolean down;

    private static int settingPort() {
        try {
            String config = new String(Files.readAllBytes(new File("src/main/res/values/config.xml").toPath()), "UTF-8");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("server_url\">http://127\\.0\\.0\\.1:(\\d+)").matcher(config);
            return m.find() ? Integer.parseInt(m.group(1)) : 18080;
        } catch (IOException e) {
            return 18080;
        }
    }

    /** Starts the server once; later calls return it. */
    public static synchronized StandInServer start() throws Exception {
        if (instance == null) {
            StandInServer server = new StandInServer();
            server.load(new File("stubs/server"));
            Routes.register(server);
            server.listen();
            instance = server;
        }
        return instance;
    }

    /** Puts the state the data files seed (carts, orders, addresses, comments …) back as the files have it. */
    public synchronized void reset() throws Exception {
        Routes.reset(this);
    }

    /** While down, every request fails as if the server could not be reached. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** Registers route under path, its extension left off ("/passport/UserRegAuto"). */
    public void route(String path, Route route) {
        routes.put(path.toLowerCase(), route);
    }

    private void load(File dir) throws Exception {
        for (File f : dir.listFiles()) {
            if (f.getName().endsWith(".json")) {
                JSONObject part = new JSONObject(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
                for (Iterator<String> it = part.keys(); it.hasNext(); ) {
                    String key = it.next();
                    data.put(key, part.get(key));
                }
            }
        }
    }

    private void listen() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        http.start();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int code = 200;
        try {
            if (down) {
                code = 503;
                body = "down".getBytes("UTF-8");
            } else if (path.startsWith("/images/")) {
                body = Placeholder.png(path);
                type = "image/png";
            } else {
                String key = path.contains(".") ? path.substring(0, path.lastIndexOf('.')) : path;
                Route route = routes.get(key.toLowerCase());
                if (route == null) {
                    code = 404;
                    body = ("no route " + path).getBytes("UTF-8");
                } else {
                    Map<String, String> query = parse(ex.getRequestURI().getRawQuery());
                    if ("POST".equals(ex.getRequestMethod())) {
                        String form = ex.getRequestHeaders().getFirst("Content-Type");
                        String posted = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
                        query.putAll(form != null && form.startsWith("multipart/")
                                ? files(posted, form.substring(form.indexOf("boundary=") + 9)) : parse(posted));
                    }
                    String answer = String.valueOf(route.answer(query, this));
                    type = answer.startsWith("<html>") ? "text/html; charset=utf-8" : type;
                    body = answer.getBytes("UTF-8");
                }
            }
        } catch (Exception e) {
            code = 500;
            body = String.valueOf(e).getBytes("UTF-8");
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    static Map<String, String> parse(String raw) throws IOException {
        Map<String, String> map = new HashMap<String, String>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    /** The files of a multipart body: each under its part's name by its file name, and its size under name + ".bytes". */
    static Map<String, String> files(String body, String boundary) {
        Map<String, String> map = new HashMap<String, String>();
        java.util.regex.Pattern file = java.util.regex.Pattern.compile("name=\"([^\"]*)\"; filename=\"([^\"]*)\"[\\s\\S]*?\r\n\r\n([\\s\\S]*)\r\n");
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            java.util.regex.Matcher m = file.matcher(part);
            if (m.find()) {
                map.put(m.group(1), m.group(2));
                map.put(m.group(1) + ".bytes", String.valueOf(java.util.Base64.getDecoder().decode(m.group(3)).length));
            }
        }
        return map;
    }

    /** A status node. */
    public static JSONObject status(boolean success, String message) throws Exception {
        return new JSONObject().put("success", success).put("title", success ? "OK" : "Failed").put("message", message);
    }

    /** An answer with only its status. */
    public static JSONObject fail(String message) throws Exception {
        return new JSONObject().put("status", status(false, message));
    }

    public static JSONObject ok() throws Exception {
        return new JSONObject().put("status", status(true, ""));
    }

    /** The entry of array whose key is value, or null. */
    static JSONObject find(org.json.JSONArray array, String key, long value) throws Exception {
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).getLong(key) == value) {
                return array.getJSONObject(i);
            }
        }
        return null;
    }

    /** The user with uid, or null. */
    JSONObject userById(long uid) throws Exception {
        for (JSONObject user : accounts.values()) {
            if (user.optLong("uid") == uid) {
                return user;
            }
        }
        return null;
    }

    /** The name a user shows to others. */
    static String nickName(JSONObject user) {
        return user.optString("nickName", user.optString("name"));
    }

    static String avatar(JSONObject user) {
        return "/images/avatar_" + user.optLong("uid") + ".png";
    }

    /** The account name that the request's LoginStr belongs to, or null. */
    public String user(Map<String, String> query) {
        String token = query.get("LoginStr");
        return token == null ? null : tokens.get(token);
    }
}
