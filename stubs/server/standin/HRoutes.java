/*
 * Part of the stand-in server: area H's paths (friends' feed, shop home pages, comments,
 * evaluations and picture uploads).
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class HRoutes {
    /** Comments by what they are on ("item:7", "shop:3"), newest first. */
    static final Map<String, JSONArray> comments = new ConcurrentHashMap<String, JSONArray>();
    /** "user:commentId" of every approval given. */
    static final Set<String> approvals = new HashSet<String>();
    private static long nextCommentId = 1000;
    /** Uploaded pictures by id: their uploader. */
    public static final Map<String, String> uploads = new ConcurrentHashMap<String, String>();
    /** Finished orders by id: the evaluation sent with the finish. */
    public static final Map<String, JSONObject> finishedOrders = new ConcurrentHashMap<String, JSONObject>();
    /** "user:shopId" of every follow. */
    public static final Set<String> follows = new HashSet<String>();

    private HRoutes() {
    }

    /** The comments that query's itemId or shopId names. */
    public static JSONArray commentsOf(Map<String, String> query) {
        String key = query.containsKey("shopId") ? "shop:" + query.get("shopId") : "item:" + query.get("itemId");
        if (!comments.containsKey(key)) {
            comments.put(key, new JSONArray());
        }
        return comments.get(key);
    }

    /** The comment with id, or null. */
    public static JSONObject comment(long id) throws Exception {
        for (JSONArray list : comments.values()) {
            for (int i = 0; i < list.length(); i++) {
                if (list.getJSONObject(i).getLong("commentId") == id) {
                    return list.getJSONObject(i);
                }
            }
        }
        return null;
    }

    /** A page of the comments query names, each marked deletable for its own author. */
    static Object commentPage(Map<String, String> query, StandInServer s) throws Exception {
        String user = s.user(query);
        if (user == null) {
            return new JSONObject().put("status", StandInServer.status(false, "Please log in."));
        }
        JSONObject p = page(commentsOf(query), query, "comments");
        JSONArray list = p.getJSONArray("comments");
        JSONArray out = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            out.put(new JSONObject(list.getJSONObject(i).toString()).put("deletable", user.equals(list.getJSONObject(i).optString("author"))));
        }
        return new JSONObject().put("status", StandInServer.status(true, "")).put("comments", out)
                .put("pageInfo", new JSONObject().put("currentPage", p.get("page")).put("pageCount", p.get("pageCount")));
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

    /** The page of the home page query names: its store, the visitor's purchases and a list by kid. */
    static Object homePage(Map<String, String> query, StandInServer s) throws Exception {
        String user = s.user(query);
        if (user == null) {
            return new JSONObject().put("status", StandInServer.status(false, "Please log in."));
        }
        String id = query.containsKey("hpUid") ? query.get("hpUid") : query.get("shopId");
        JSONObject shop = s.data.getJSONObject("homePages").optJSONObject(String.valueOf(id));
        if (shop == null) {
            return new JSONObject().put("status", StandInServer.status(false, "No such shop."));
        }
        int fans = shop.getInt("otherFans");
        synchronized (follows) {
            for (String f : follows) {
                fans += f.endsWith(":" + id) ? 1 : 0;
            }
        }
        JSONObject answer = new JSONObject().put("status", StandInServer.status(true, ""))
                .put("storeInfo", new JSONObject().put("name", shop.getString("name")).put("followed", follows.contains(user + ":" + id))
                        .put("fansCount", fans).put("followLink", "/weshop/follow?shopId=" + id)
                        .put("unfollowAction", new JSONObject().put("actionParam", "shopId=" + id)))
                .put("personalInfo", new JSONObject().put("shop", new JSONObject().put("url", "&shopId=" + id))
                        .put("bought", false).put("buyCount", shop.getJSONArray("buyers").length()));
        String kid = query.get("kid");
        JSONArray list;
        if ("3".equals(kid)) {
            list = shop.getJSONArray("dynamics");
        } else if ("4".equals(kid)) {
            list = shop.getJSONArray("buyers");
        } else if ("2".equals(kid)) {
            list = new JSONArray();
            for (int i = 0; i < shop.getJSONArray("products").length(); i++) {
                list.put(new JSONObject().put("type", 2).put("products", new JSONArray().put(shop.getJSONArray("products").get(i))));
            }
        } else {
            list = shop.getJSONArray("products");
        }
        JSONObject p = page(list, query, "items");
        return answer.put("items", p.get("items"))
                .put("pageInfo", new JSONObject().put("currentPage", p.get("page")).put("pageCount", p.get("pageCount")));
    }

    static void register(StandInServer server) throws Exception {
        JSONArray followed = server.data.getJSONArray("follows");
        for (int i = 0; i < followed.length(); i++) {
            follows.add(followed.getString(i));
        }
        server.route("/api/PicUpload", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                String user = s.user(query);
                if (user == null) {
                    throw new IllegalStateException("not logged in");
                }
                String id = String.valueOf(9000 + uploads.size());
                uploads.put(id, user);
                return new JSONObject().put("items", new JSONArray().put(new JSONObject().put("id", id)));
            }
        });
        server.route("/weshop/order/WsOrderFinish", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                String user = s.user(query);
                JSONObject order = s.data.getJSONObject("evaluationOrders").optJSONObject(String.valueOf(query.get("orderId")));
                if (user == null || order == null || !user.equals(order.getString("user"))) {
                    return new JSONObject().put("StatusInfo", StandInServer.status(false, "No such order."));
                }
                if (finishedOrders.containsKey(query.get("orderId"))) {
                    return new JSONObject().put("StatusInfo", StandInServer.status(false, "This order is already finished."));
                }
                finishedOrders.put(query.get("orderId"), new JSONObject().put("msg", query.get("msg")).put("picIds", query.get("PicIds")));
                return new JSONObject().put("StatusInfo", StandInServer.status(true, "Order finished."));
            }
        });
        server.route("/getOrderListPage", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                return homePage(query, s);
            }
        });
        server.route("/unfollowStore", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                String user = s.user(query);
                if (user == null || !follows.remove(user + ":" + query.get("shopId"))) {
                    return new JSONObject().put("status", StandInServer.status(false, "You don't follow this shop."));
                }
                return new JSONObject().put("status", StandInServer.status(true, "Unfollowed."))
                        .put("followLink", "/weshop/follow?shopId=" + query.get("shopId"));
            }
        });
        server.route("/fetchBuyInfo", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONObject shop = s.data.getJSONObject("homePages").optJSONObject(String.valueOf(query.get("shopId")));
                if (s.user(query) == null || shop == null) {
                    return new JSONObject().put("status", StandInServer.status(false, "No buy info."));
                }
                return new JSONObject().put("status", StandInServer.status(true, ""))
                        .put("detail", shop.getJSONArray("buyers").length() + " buyers");
            }
        });
        JSONObject seeded = server.data.getJSONObject("comments");
        for (java.util.Iterator<String> it = seeded.keys(); it.hasNext(); ) {
            String key = it.next();
            comments.put(key, new JSONArray(seeded.getJSONArray(key).toString()));
        }
        StandInServer.Route commentPage = new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                return commentPage(query, s);
            }
        };
        server.route("/getWeShopComments", commentPage);
        server.route("/getItemComments", commentPage);
        server.route("/submitComment", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                String user = s.user(query);
                if (user == null) {
                    return new JSONObject().put("status", StandInServer.status(false, "Please log in."));
                }
                String text = query.get("text");
                if (text == null || text.trim().equals("")) {
                    return new JSONObject().put("status", StandInServer.status(false, "Write something first."));
                }
                Map<String, String> target = StandInServer.parse(query.get("orderParams"));
                if (!query.get("targetId").equals("0")) {
                    target.put(query.get("groupId").equals("0") ? "itemId" : "shopId", query.get("targetId"));
                }
                JSONObject account = s.accounts.get(user);
                JSONObject c = new JSONObject().put("commentId", nextCommentId++).put("author", user)
                        .put("authorId", account.optLong("userId")).put("userId", account.optLong("userId"))
                        .put("nickName", user).put("avatarUrl", "/images/avatar_" + user + ".png")
                        .put("level", account.optInt("level")).put("publishTime", "just now").put("content", text)
                        .put("replyCommentId", Long.parseLong(query.get("replyCommentId"))).put("approvalCount", 0)
                        .put("images", new JSONArray());
                for (String id : query.get("picIds").split(",")) {
                    if (!id.equals("")) {
                        c.getJSONArray("images").put("/images/upload_" + id + ".png");
                    }
                }
                JSONArray list = commentsOf(target);
                JSONArray added = new JSONArray().put(c);
                for (int i = 0; i < list.length(); i++) {
                    added.put(list.get(i));
                }
                comments.put(target.containsKey("shopId") ? "shop:" + target.get("shopId") : "item:" + target.get("itemId"), added);
                return new JSONObject().put("status", StandInServer.status(true, "Comment posted."))
                        .put("comment", new JSONObject(c.toString()).put("deletable", true));
            }
        });
        server.route("/deleteComment", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONObject c = comment(Long.parseLong(query.get("commentId")));
                String user = s.user(query);
                if (c == null || user == null || !user.equals(c.optString("author"))) {
                    return new JSONObject().put("status", StandInServer.status(false, "You can only delete your own comments."));
                }
                for (JSONArray list : comments.values()) {
                    for (int i = 0; i < list.length(); i++) {
                        if (list.getJSONObject(i) == c) {
                            list.remove(i);
                        }
                    }
                }
                return new JSONObject().put("status", StandInServer.status(true, "Deleted."));
            }
        });
        server.route("/weshop/item/WsCommentApproval", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONObject c = comment(Long.parseLong(query.get("commentId")));
                String user = s.user(query);
                if (c == null || user == null) {
                    return new JSONObject().put("StatusInfo", StandInServer.status(false, "No such comment."));
                }
                synchronized (approvals) {
                    if (!approvals.add(user + ":" + c.getLong("commentId"))) {
                        return new JSONObject().put("StatusInfo", StandInServer.status(false, "You have already approved this comment."));
                    }
                }
                c.put("approvalCount", c.optInt("approvalCount") + 1);
                return new JSONObject().put("StatusInfo", StandInServer.status(true, "Thanks for your approval."));
            }
        });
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
