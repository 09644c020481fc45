/*
 * Part of the stand-in server: shops and their products (shop home, search, item page, a shop's
 * home page with its feed and buyers, follows, buy info), comments on items and shops, their
 * approvals, and picture uploads.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves shop, item, follow and comment routes from the seeded table in s.data and from four
 * static collections (comments, approvals, uploads, follows) that every request shares. reset
 * refills comments and follows from the seed and empties approvals, but leaves uploads and the
 * comment id counter as they are. Icons, currency, publish times and uploads are fixed or made-up
 * values here, not stored ones.
 */
public final class ShopRoutes {
    /** Comments by what they are on ("item:7", "shop:3"), newest first. */
    static final Map<String, JSONArray> comments = new ConcurrentHashMap<String, JSONArray>();
    /** "user:commentId" of every approval given. */
    static final Set<String> approvals = Collections.synchronizedSet(new HashSet<String>());
    private static long nextCommentId = 1000;
    /** Uploaded pictures by id: their uploader. */
    static final Map<String, String> uploads = new ConcurrentHashMap<String, String>();
    /** "user:shopId" of every follow of a shop, "user:u" and the uid of every follow of a person without a shop. */
    public static final Set<String> follows = Collections.synchronizedSet(new HashSet<String>());

    private ShopRoutes() {
    }

    static void reset(StandInServer s) throws Exception {
        comments.clear();
        JSONObject seeded = s.data.getJSONObject("comments");
        for (java.util.Iterator<String> it = seeded.keys(); it.hasNext(); ) {
            String key = it.next();
            // Each seeded array is copied through its text, so later posts, deletions and
            // approvals never change s.data, and the next reset can restore them.
            comments.put(key, new JSONArray(seeded.getJSONArray(key).toString()));
        }
        approvals.clear();
        follows.clear();
        for (int i = 0; i < s.data.getJSONArray("follows").length(); i++) {
            follows.add(s.data.getJSONArray("follows").getString(i));
        }
    }

    /** The shop of id, or null. */
    public static JSONObject shop(StandInServer s, String id) throws Exception {
        return id == null || !id.matches("\\d+") ? null : StandInServer.find(s.data.getJSONArray("shops"), "shopId", Long.parseLong(id));
    }

    public static JSONObject product(StandInServer s, long id) throws Exception {
        return StandInServer.find(s.data.getJSONArray("products"), "itemId", id);
    }

    /** The products of shop, in the order of the table. */
    static List<JSONObject> products(StandInServer s, JSONObject shop) throws Exception {
        List<JSONObject> found = new ArrayList<JSONObject>();
        JSONArray all = s.data.getJSONArray("products");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getLong("shopId") == shop.getLong("shopId")) {
                found.add(all.getJSONObject(i));
            }
        }
        return found;
    }

    static String icon(JSONObject shop) throws Exception {
        return "/images/shop_" + shop.getLong("shopId") + ".png";
    }

    static JSONObject priceInfo(JSONObject p) throws Exception {
        return new JSONObject().put("currency", "¥").put("price", p.getDouble("price"));
    }

    /** The action that opens product p's page (ActionHelper.TYPE_ITEM). */
    static JSONObject itemAction(JSONObject p) throws Exception {
        return new JSONObject().put("type", 285).put("title", p.getString("title"))
                .put("sourceId", String.valueOf(p.getLong("itemId")));
    }

    /** The action that opens shop's home (ActionHelper.TYPE_SHOP_HOME). */
    static JSONObject shopAction(JSONObject shop) throws Exception {
        return new JSONObject().put("type", 280).put("title", shop.getString("title")).put("actionParam", "ShopID=" + shop.getLong("shopId"));
    }

    /** Product p as a row of a shop's home page. */
    static JSONObject productRow(JSONObject p) throws Exception {
        return new JSONObject().put("title", p.getString("title")).put("price", OrderRoutes.fmt(p.getDouble("price")))
                .put("images", p.getJSONArray("images")).put("action", itemAction(p));
    }

    /** The comments that query's itemId or shopId names. */
    public static JSONArray commentsOf(Map<String, String> query) {
        // A query with shopId uses the "shop:" key even when itemId is also given. A list that is
        // missing is created empty, so later posts have a list to join.
        String key = query.containsKey("shopId") ? "shop:" + query.get("shopId") : "item:" + query.get("itemId");
        if (!comments.containsKey(key)) {
            comments.put(key, new JSONArray());
        }
        return comments.get(key);
    }

    /** The comment with id, or null. */
    public static JSONObject comment(long id) throws Exception {
        for (JSONArray list : comments.values()) {
            JSONObject c = StandInServer.find(list, "commentId", id);
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    /** Comment c as reader sees it: its author from the users table, deletable by its author, likeable once. */
    static JSONObject commentJson(StandInServer s, JSONObject c, String reader) throws Exception {
        JSONObject author = s.accounts.containsKey(c.getString("author")) ? s.accounts.get(c.getString("author")) : new JSONObject();
        return new JSONObject(c.toString()).put("authorId", author.optLong("uid")).put("userId", author.optLong("uid"))
                .put("nickName", StandInServer.nickName(author)).put("avatarUrl", StandInServer.avatar(author))
                .put("level", author.optInt("level")).put("approvalCount", c.optInt("approvalCount"))
                .put("images", c.has("images") ? c.getJSONArray("images") : new JSONArray())
                .put("deletable", reader.equals(c.getString("author"))).put("liked", !approvals.contains(reader + ":" + c.getLong("commentId")));
    }

    /** A page of the comments query names. */
    static Object commentPage(Map<String, String> query, StandInServer s) throws Exception {
        String user = s.user(query);
        if (user == null) {
            return StandInServer.fail("Please log in.");
        }
        JSONObject p = page(commentsOf(query), query, "comments");
        JSONArray list = p.getJSONArray("comments");
        JSONArray out = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            out.put(commentJson(s, list.getJSONObject(i), user));
        }
        return StandInServer.ok().put("comments", out)
                .put("pageInfo", new JSONObject().put("currentPage", p.get("page")).put("pageCount", p.get("pageCount")));
    }

    /** Adds the request's user's approval of its comment: the status of the attempt. */
    static JSONObject approve(Map<String, String> query, StandInServer s) throws Exception {
        JSONObject c = comment(Long.parseLong(query.get("commentId")));
        String user = s.user(query);
        if (c == null || user == null) {
            return StandInServer.status(false, "No such comment.");
        }
        if (!approvals.add(user + ":" + c.getLong("commentId"))) {
            return StandInServer.status(false, "You have already approved this comment.");
        }
        c.put("approvalCount", c.optInt("approvalCount") + 1);
        return StandInServer.status(true, "Thanks for your approval.");
    }

    /** What query names to follow or unfollow: a shop's id, or "u" and the uid of a person (hpUid). */
    static String followKey(Map<String, String> query) {
        return query.containsKey("hpUid") ? "u" + query.get("hpUid") : query.get("shopId");
    }

    /** The parameter that names what key follows ("shopId=1", "hpUid=7"). */
    static String followParam(String key) {
        return key.startsWith("u") ? "hpUid=" + key.substring(1) : "shopId=" + key;
    }

    /** The address of the page that follows what key names for the user of query. */
    static String followLink(String key, Map<String, String> query) {
        return "/weshop/follow?" + followParam(key) + "&LoginStr=" + query.get("LoginStr");
    }

    /** How many users follow what key names. */
    static int fans(String key) {
        int fans = 0;
        synchronized (follows) {
            for (String f : follows) {
                // Matching on ':' plus key keeps shop keys and person keys apart: "u3" never
                // counts toward shop "3", since an entry ending "u3" does not end ":3".
                fans += f.endsWith(":" + key) ? 1 : 0;
            }
        }
        return fans;
    }

    /** The page's storeInfo for what key names: its name, whether the user follows it, its fans, its follow link and its unfollow action. */
    static JSONObject storeInfo(String name, String key, int otherFans, String user, Map<String, String> query) throws Exception {
        return new JSONObject().put("name", name).put("followed", follows.contains(user + ":" + key))
                .put("fansCount", otherFans + fans(key)).put("followLink", followLink(key, query))
                .put("unfollowAction", new JSONObject().put("actionParam", followParam(key)));
    }

    /** The page of list that query's page and pageSize ask for, with its paging. */
    static JSONObject page(JSONArray list, Map<String, String> query, String itemsName) throws Exception {
        int page = Math.max(1, Integer.parseInt(query.containsKey("page") ? query.get("page") : "1"));
        int size = Integer.parseInt(query.containsKey("pageSize") ? query.get("pageSize") : "20");
        // The page count rounds up and is at least one. For example, 45 comments with pageSize 20
        // give (45+19)/20 = 3 pages, and page 3 holds indices 40 to 44. A page past the end gives
        // an empty list.
        int count = Math.max(1, (list.length() + size - 1) / size);
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(list.length(), page * size); i++) {
            items.put(list.get(i));
        }
        return new JSONObject().put(itemsName, items).put("page", page).put("pageCount", count);
    }

    /**
     * The page of a shop's home page that query names: the shop, whether the visitor follows and
     * has bought, and a list by kid: products (2: as feed entries, a product marked listedWithPrevious
     * in the entry before it), the shop's feed (3) or its
     * orders as its buyers' entries (4), goods named only once paid.
     */
    static Object homePage(Map<String, String> query, StandInServer s) throws Exception {
        String user = s.user(query);
        if (user == null) {
            return StandInServer.fail("Please log in.");
        }
        JSONObject shop;
        if (query.containsKey("hpUid")) {
            // hpUid names a person: their shop's page when they own one, else their name and empty lists.
            JSONObject person = s.userById(Long.parseLong(query.get("hpUid")));
            if (person == null) {
                return StandInServer.fail("No such user.");
            }
            shop = StandInServer.find(s.data.getJSONArray("shops"), "uid", person.getLong("uid"));
            if (shop == null) {
                return StandInServer.ok().put("storeInfo", storeInfo(StandInServer.nickName(person), "u" + person.getLong("uid"), 0, user, query))
                        .put("personalInfo", new JSONObject().put("shop", new JSONObject().put("url", "&hpUid=" + person.getLong("uid")))
                                .put("bought", false).put("buyCount", 0))
                        .put("items", new JSONArray()).put("pageInfo", new JSONObject().put("currentPage", 1).put("pageCount", 1));
            }
        } else {
            shop = shop(s, query.get("shopId"));
            if (shop == null) {
                return StandInServer.fail("No such shop.");
            }
        }
        String id = String.valueOf(shop.getLong("shopId"));
        Set<String> buyers = OrderRoutes.buyers(shop.getLong("shopId"));
        JSONObject answer = StandInServer.ok()
                .put("storeInfo", storeInfo(shop.getString("title"), id, shop.optInt("otherFans"), user, query))
                .put("personalInfo", new JSONObject().put("shop", new JSONObject().put("url", "&shopId=" + id))
                        .put("bought", buyers.contains(user)).put("buyCount", buyers.size()));
        String kid = query.get("kid");
        JSONArray list = new JSONArray();
        if ("3".equals(kid)) {
            JSONArray feed = shop.optJSONArray("dynamics") == null ? new JSONArray() : shop.getJSONArray("dynamics");
            for (int i = 0; i < feed.length(); i++) {
                JSONObject entry = new JSONObject(feed.getJSONObject(i).toString())
                        .put("author", new JSONObject().put("name", shop.getString("title")).put("avatarUrl", icon(shop)));
                if (entry.has("itemId")) {
                    entry.put("product", productRow(product(s, entry.getLong("itemId"))));
                }
                list.put(entry);
            }
        } else if ("4".equals(kid)) {
            for (JSONObject order : OrderRoutes.ordersOf(null, shop.getLong("shopId"), 0)) {
                JSONObject buyer = s.accounts.get(order.getString("user"));
                String goods = product(s, order.getJSONArray("items").getJSONObject(0).getLong("itemId")).getString("title");
                JSONObject entry = new JSONObject().put("type", 4).put("summary", "Bought " + goods)
                        .put("author", new JSONObject().put("name", StandInServer.nickName(buyer)).put("avatarUrl", StandInServer.avatar(buyer)))
                        .put("footer", new JSONObject().put("text", "Order " + order.getLong("id")).put("clickable", false)
                                .put("action", new JSONObject().put("type", 0)));
                list.put(OrderRoutes.paid(order) ? entry.put("detail", new JSONObject().put("goods", goods)) : entry);
            }
        } else {
            for (JSONObject p : products(s, shop)) {
                if ("2".equals(kid) && p.optBoolean("listedWithPrevious") && list.length() > 0) {
                    // A product listed with the one before it shares that one's entry.
                    list.getJSONObject(list.length() - 1).getJSONArray("products").put(productRow(p));
                } else {
                    list.put("2".equals(kid) ? new JSONObject().put("type", 2).put("products", new JSONArray().put(productRow(p))) : productRow(p));
                }
            }
        }
        JSONObject p = page(list, query, "items");
        return answer.put("items", p.get("items"))
                .put("pageInfo", new JSONObject().put("currentPage", p.get("page")).put("pageCount", p.get("pageCount")));
    }

    static void register(StandInServer server) throws Exception {
        server.route("/weshop/shop/wsindex", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONObject shop = shop(s, query.get("ShopID"));
                if (shop == null) {
                    return new JSONObject().put("result", StandInServer.status(false, "No such shop."));
                }
                return new JSONObject().put("result", StandInServer.status(true, "")).put("title", shop.getString("title"))
                        .put("queryParams", "ShopID=" + shop.getInt("shopId")).put("categories", shop.getJSONArray("categories"));
            }
        });
        server.route("/weshop/shop/WsSearchItems", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONObject shop = shop(s, query.get("ShopID"));
                if (shop == null) {
                    return StandInServer.fail("No such shop.");
                }
                long cid = Long.parseLong(query.get("cid"));
                List<Long> cids = categoryIds(shop, cid);
                String words = query.get("keywords") == null ? "" : query.get("keywords").trim().toLowerCase();
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject p : products(s, shop)) {
                    if ((cid == 0 || cids.contains(p.getLong("cid"))) && p.getString("title").toLowerCase().contains(words)) {
                        found.add(p);
                    }
                }
                int size = Integer.parseInt(query.get("PageSize"));
                int page = Math.max(1, Integer.parseInt(query.get("CurrentPage")));
                int pageCount = Math.max(1, (found.size() + size - 1) / size);
                JSONArray items = new JSONArray();
                for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                    JSONObject p = found.get(i);
                    items.put(new JSONObject().put("title", p.getString("title")).put("price", priceInfo(p))
                            .put("images", p.getJSONArray("images")).put("action", itemAction(p)));
                }
                return StandInServer.ok().put("items", items)
                        .put("page", new JSONObject().put("currentPage", page).put("pageCount", pageCount));
            }
        });
        // The item page: its shop (the second shop button the next shop of the table), its fans and comments.
        server.route("/weshop/item/WsItemDetails", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONObject p = product(s, Long.parseLong(query.get("itemId")));
                if (p == null) {
                    return StandInServer.fail("This item is no longer sold.");
                }
                String user = s.user(query);
                long id = p.getLong("itemId");
                List<JSONObject> fans = ListRoutes.fans(s, id);
                JSONArray favs = new JSONArray();
                for (int i = 0; i < Math.min(6, fans.size()); i++) {
                    favs.put(fans.get(i));
                }
                JSONArray shops = s.data.getJSONArray("shops");
                JSONObject shop = shop(s, String.valueOf(p.getLong("shopId")));
                int at = 0;
                while (shops.getJSONObject(at) != shop) {
                    at++;
                }
                JSONObject other = shops.getJSONObject((at + 1) % shops.length());
                JSONObject item = new JSONObject().put("itemId", id).put("gid", p.getLong("shopId")).put("title", p.getString("title"))
                        .put("pictures", p.getJSONArray("images")).put("priceInfo", priceInfo(p))
                        .put("favorited", user != null && ListRoutes.favourites(user).contains(id)).put("favoriteCount", fans.size())
                        .put("favorites", favs).put("consultAction", new JSONObject().put("type", 240).put("title", shop.getString("title"))
                                .put("actionParam", "&toUID=" + shop.getLong("uid")));
                JSONArray list = new JSONArray();
                JSONArray all = commentsOf(Collections.singletonMap("itemId", String.valueOf(id)));
                for (int i = 0; i < all.length(); i++) {
                    list.put(commentJson(s, all.getJSONObject(i), String.valueOf(user)));
                }
                JSONArray links = new JSONArray();
                // Related items are just the next three item ids. An id with no product links back
                // to this item instead.
                for (JSONObject next : new JSONObject[]{product(s, id + 1), product(s, id + 2), product(s, id + 3)}) {
                    links.put(new JSONObject().put("action", itemAction(next == null ? p : next)));
                }
                return StandInServer.ok().put("info", new JSONObject().put("showCart", true).put("targetType", 1)).put("item", item)
                        .put("comments", new JSONObject().put("list", list)
                                .put("action", new JSONObject().put("type", 223).put("title", "Comments").put("actionParam", "&itemId=" + id)))
                        .put("pictureInfo", p.getJSONArray("images"))
                        .put("shops", new JSONArray().put(new JSONObject().put("action", shopAction(shop)))
                                .put(new JSONObject().put("action", shopAction(other))))
                        .put("items", links).put("shareAction", itemAction(p));
            }
        });
        server.route("/api/PicUpload", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                String user = s.user(query);
                if (user == null) {
                    // Without a login this route throws, where the other routes return a failure
                    // status.
                    throw new IllegalStateException("not logged in");
                }
                // Upload ids are 9000 plus the number of uploads so far, so the third upload gets
                // 9002. No picture data is read or kept, only who uploaded it.
                String id = String.valueOf(9000 + uploads.size());
                uploads.put(id, user);
                return new JSONObject().put("items", new JSONArray().put(new JSONObject().put("id", id)));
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
                if (user == null || !follows.remove(user + ":" + followKey(query))) {
                    return StandInServer.fail("You don't follow this shop.");
                }
                return new JSONObject().put("status", StandInServer.status(true, "Unfollowed."))
                        .put("followLink", followLink(followKey(query), query));
            }
        });
        // The follow link's page: following shopId or hpUid for the user it names.
        server.route("/weshop/follow", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                String user = s.user(query);
                JSONObject shop = shop(s, query.get("shopId"));
                JSONObject person = query.containsKey("hpUid") ? s.userById(Long.parseLong(query.get("hpUid"))) : null;
                String name = shop != null ? shop.getString("title") : person != null ? StandInServer.nickName(person) : null;
                if (user == null || name == null) {
                    return "<html><body><p>" + (user == null ? "Please log in." : "No such shop or user.") + "</p></body></html>";
                }
                follows.add(user + ":" + followKey(query));
                return "<html><body><p>You now follow " + name + ".</p></body></html>";
            }
        });
        // Succeeds only for a visitor who has a paid order from the shop.
        server.route("/fetchBuyInfo", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONObject shop = shop(s, query.get("shopId"));
                Set<String> buyers = shop == null ? new HashSet<String>() : OrderRoutes.buyers(shop.getLong("shopId"));
                if (!buyers.contains(s.user(query))) {
                    return StandInServer.fail("You have not bought here.");
                }
                return StandInServer.ok().put("detail", buyers.size() + " buyers");
            }
        });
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
                    return StandInServer.fail("Please log in.");
                }
                String text = query.get("text");
                if (text == null || text.trim().equals("")) {
                    return StandInServer.fail("Write something first.");
                }
                Map<String, String> target = StandInServer.parse(query.get("orderParams"));
                if (!query.get("targetId").equals("0")) {
                    target.put(query.get("groupId").equals("0") ? "itemId" : "shopId", query.get("targetId"));
                }
                // publishTime is always the text "just now" here, not a real time.
                JSONObject c = new JSONObject().put("commentId", nextCommentId++).put("author", user).put("publishTime", "just now")
                        .put("content", text).put("replyCommentId", Long.parseLong(query.get("replyCommentId"))).put("images", new JSONArray());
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
                // The new comment is put first so the list stays newest first. The stored list is
                // replaced by a new array rather than changed in place.
                comments.put(target.containsKey("shopId") ? "shop:" + target.get("shopId") : "item:" + target.get("itemId"), added);
                return new JSONObject().put("status", StandInServer.status(true, "Comment posted.")).put("comment", commentJson(s, c, user));
            }
        });
        server.route("/deleteComment", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONObject c = comment(Long.parseLong(query.get("commentId")));
                String user = s.user(query);
                if (c == null || user == null || !user.equals(c.optString("author"))) {
                    return StandInServer.fail("You can only delete your own comments.");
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
        server.route("/likeComment", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                return new JSONObject().put("status", approve(query, s));
            }
        });
        server.route("/weshop/item/WsCommentApproval", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                return new JSONObject().put("StatusInfo", approve(query, s));
            }
        });
    }

    /** Category cid and its sub-categories. */
    static List<Long> categoryIds(JSONObject shop, long cid) throws Exception {
        List<Long> ids = new ArrayList<Long>();
        ids.add(cid);
        JSONArray groups = shop.getJSONArray("categories");
        for (int i = 0; i < groups.length(); i++) {
            JSONObject g = groups.getJSONObject(i);
            if (g.getLong("id") == cid) {
                JSONArray children = g.getJSONArray("children");
                for (int j = 0; j < children.length(); j++) {
                    ids.add(children.getJSONObject(j).getLong("id"));
                }
            }
        }
        return ids;
    }
}
