/*
 * Part of the stand-in server: area F's paths (shop home and search, item page, messages).
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class FRoutes {
    private FRoutes() {
    }

    /** Every chat message sent so far: {id, from, to, content, time, goodsId}. */
    static final List<JSONObject> messages = new ArrayList<JSONObject>();

    /** Comment ids each user has liked. */
    static final Map<String, List<Long>> likes = new java.util.concurrent.ConcurrentHashMap<String, List<Long>>();

    static void register(StandInServer server) throws Exception {
        server.route("/weshop/item/WsItemDetails", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONObject p = product(s, Long.parseLong(query.get("itemId")));
                if (p == null) {
                    return new JSONObject().put("status", StandInServer.status(false, "This item is no longer sold."));
                }
                String user = s.user(query);
                long id = p.getLong("itemId");
                List<JSONObject> fans = fans(s, id);
                JSONArray favs = new JSONArray();
                for (int i = 0; i < Math.min(6, fans.size()); i++) {
                    favs.put(fans.get(i));
                }
                JSONObject shop = shop(s, String.valueOf(p.getInt("shopId")));
                JSONObject item = new JSONObject().put("itemId", id).put("gid", p.getInt("shopId")).put("title", p.getString("title"))
                        .put("pictures", p.getJSONArray("images")).put("priceInfo", p.getJSONObject("price"))
                        .put("favorited", user != null && favourites(user).contains(id)).put("favoriteCount", fans.size()).put("favorites", favs)
                        .put("consultAction", new JSONObject().put("type", 240).put("title", shop.getString("title")).put("actionParam", "&toUID=2"));
                JSONArray comments = s.data.getJSONObject("itemComments").optJSONArray(String.valueOf(id));
                JSONObject shopAction = new JSONObject().put("action", new JSONObject().put("type", 280).put("title", shop.getString("title"))
                        .put("actionParam", "ShopID=" + shop.getInt("shopId")));
                JSONArray links = new JSONArray();
                for (JSONObject other : new JSONObject[]{product(s, id + 1), product(s, id + 2), product(s, id + 3)}) {
                    links.put(new JSONObject().put("action", itemAction(other == null ? p : other)));
                }
                return new JSONObject().put("status", StandInServer.status(true, ""))
                        .put("info", new JSONObject().put("showCart", true).put("targetType", 1)).put("item", item)
                        .put("comments", new JSONObject().put("list", comments == null ? new JSONArray() : comments)
                                .put("action", new JSONObject().put("type", 223).put("title", "Comments").put("actionParam", "&itemId=" + id)))
                        .put("pictureInfo", p.getJSONArray("images")).put("shops", new JSONArray().put(shopAction).put(shopAction))
                        .put("items", links).put("shareAction", itemAction(p));
            }
        });
        server.route("/weshop/item/WsUserFavAdd", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                String user = s.user(query);
                if (user == null) {
                    return new JSONObject().put("status", StandInServer.status(false, "Please log in."));
                }
                long id = Long.parseLong(query.get("ItemId"));
                if (favourites(user).contains(id)) {
                    return new JSONObject().put("status", StandInServer.status(false, "This item is already among your favourites."));
                }
                favourites(user).add(0, id);
                return new JSONObject().put("status", StandInServer.status(true, "")).put("entry", fan(s, user, id));
            }
        });
        server.route("/removeFavorite", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                String user = s.user(query);
                if (user == null) {
                    return new JSONObject().put("status", StandInServer.status(false, "Please log in."));
                }
                long id = Long.parseLong(query.get("ItemId"));
                boolean removed = favourites(user).remove(Long.valueOf(id));
                return new JSONObject().put("status", StandInServer.status(removed, removed ? "" : "This item is not among your favourites."))
                        .put("entry", fan(s, user, id));
            }
        });
        server.route("/weshop/order/WsShopCartListSimple", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                String user = s.user(query);
                if (user == null) {
                    return new JSONObject().put("status", StandInServer.status(false, "Please log in."));
                }
                JSONArray cart = s.data.getJSONObject("fCarts").optJSONArray(user);
                int count = 0;
                for (int i = 0; cart != null && i < cart.length(); i++) {
                    count += cart.getJSONObject(i).getInt("buyCount");
                }
                return new JSONObject().put("status", StandInServer.status(true, "")).put("count", count);
            }
        });
        server.route("/likeComment", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                String user = s.user(query);
                if (user == null) {
                    return new JSONObject().put("status", StandInServer.status(false, "Please log in."));
                }
                List<Long> mine = likes.get(user);
                if (mine == null) {
                    mine = new ArrayList<Long>();
                    likes.put(user, mine);
                }
                Long id = Long.valueOf(query.get("commentId"));
                if (mine.contains(id)) {
                    return new JSONObject().put("status", StandInServer.status(false, "You already like this comment."));
                }
                mine.add(id);
                return new JSONObject().put("status", StandInServer.status(true, ""));
            }
        });
        JSONArray seeded = server.data.getJSONArray("chatMessages");
        for (int i = 0; i < seeded.length(); i++) {
            messages.add(seeded.getJSONObject(i));
        }
        server.route("/weshop/user/getLastMessages", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONObject me = msgUser(s, query);
                if (me == null) {
                    return new JSONObject().put("status", StandInServer.status(false, "Please log in to see your messages."));
                }
                int uid = me.getInt("uid");
                // The latest message of each conversation, newest conversation first.
                Map<Integer, JSONObject> latest = new java.util.HashMap<Integer, JSONObject>();
                synchronized (messages) {
                    for (JSONObject m : messages) {
                        if (m.getInt("from") == uid || m.getInt("to") == uid) {
                            int other = m.getInt("from") == uid ? m.getInt("to") : m.getInt("from");
                            JSONObject known = latest.get(other);
                            if (known == null || known.getString("time").compareTo(m.getString("time")) <= 0) {
                                latest.put(other, m);
                            }
                        }
                    }
                }
                List<Integer> others = new ArrayList<Integer>(latest.keySet());
                final Map<Integer, JSONObject> byOther = latest;
                java.util.Collections.sort(others, new java.util.Comparator<Integer>() {
                    public int compare(Integer a, Integer b) {
                        return byOther.get(b).optString("time").compareTo(byOther.get(a).optString("time"));
                    }
                });
                int size = Integer.parseInt(query.get("PageSize"));
                int page = Math.max(1, Integer.parseInt(query.get("CurrentPage")));
                JSONArray items = new JSONArray();
                for (int i = (page - 1) * size; i < Math.min(others.size(), page * size); i++) {
                    JSONObject other = msgUserById(s, others.get(i));
                    JSONObject m = latest.get(others.get(i));
                    items.put(new JSONObject().put("name", other.getString("name")).put("avatarUrl", other.getString("avatar"))
                            .put("content", m.getString("content")).put("time", m.getString("time"))
                            .put("action", new JSONObject().put("type", 240).put("title", other.getString("name"))
                                    .put("actionParam", "&toUID=" + other.getInt("uid"))));
                }
                return new JSONObject().put("status", StandInServer.status(true, "")).put("items", items)
                        .put("pageCount", Math.max(1, (others.size() + size - 1) / size));
            }
        });
        server.route("/weshop/user/getMessageHistory", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONObject me = msgUser(s, query);
                JSONObject other = query.get("toUID") == null ? null : msgUserById(s, Integer.parseInt(query.get("toUID")));
                if (me == null || other == null) {
                    return new JSONObject().put("status", StandInServer.status(false, me == null ? "Please log in to chat." : "No such user."));
                }
                List<JSONObject> chat = chat(me.getInt("uid"), other.getInt("uid"));
                int size = Integer.parseInt(query.get("PageSize"));
                int page = Math.max(1, Integer.parseInt(query.get("CurrentPage")));
                JSONArray list = new JSONArray();
                JSONArray goods = new JSONArray();
                for (int i = 0; i < chat.size(); i++) {
                    JSONObject m = chat.get(chat.size() - 1 - i);
                    if (i >= (page - 1) * size && i < page * size) {
                        list.put(chatMessage(s, m, me.getInt("uid")));
                    }
                    if (m.getLong("goodsId") != 0) {
                        goods.put(goods(s, m.getLong("goodsId")));
                    }
                }
                return new JSONObject().put("status", StandInServer.status(true, "")).put("messages", list).put("goods", goods)
                        .put("paging", new JSONObject().put("page", page).put("pageCount", Math.max(1, (chat.size() + size - 1) / size)));
            }
        });
        server.route("/weshop/user/WsMsgAdd", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONObject me = msgUser(s, query);
                JSONObject other = query.get("toUID") == null ? null : msgUserById(s, Integer.parseInt(query.get("toUID")));
                String text = query.get("Msg") == null ? "" : query.get("Msg").trim();
                if (me == null || other == null || text.length() == 0) {
                    return new JSONObject().put("status", StandInServer.status(false,
                            me == null ? "Please log in to chat." : other == null ? "No such user." : "Write a message first."));
                }
                JSONObject m;
                synchronized (messages) {
                    m = new JSONObject().put("id", messages.size() + 1).put("from", me.getInt("uid")).put("to", other.getInt("uid"))
                            .put("content", text).put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()))
                            .put("goodsId", 0);
                    messages.add(m);
                }
                return new JSONObject().put("status", StandInServer.status(true, "")).put("message", chatMessage(s, m, me.getInt("uid")));
            }
        });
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
                    return new JSONObject().put("status", StandInServer.status(false, "No such shop."));
                }
                long cid = Long.parseLong(query.get("cid"));
                List<Long> cids = categoryIds(shop, cid);
                String words = query.get("keywords") == null ? "" : query.get("keywords").trim().toLowerCase();
                List<JSONObject> found = new ArrayList<JSONObject>();
                JSONArray all = s.data.getJSONArray("shopProducts");
                for (int i = 0; i < all.length(); i++) {
                    JSONObject p = all.getJSONObject(i);
                    if (p.getInt("shopId") == shop.getInt("shopId") && (cid == 0 || cids.contains(p.getLong("cid")))
                            && p.getString("title").toLowerCase().contains(words)) {
                        found.add(p);
                    }
                }
                int size = Integer.parseInt(query.get("PageSize"));
                int page = Math.max(1, Integer.parseInt(query.get("CurrentPage")));
                int pageCount = Math.max(1, (found.size() + size - 1) / size);
                JSONArray items = new JSONArray();
                for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                    JSONObject p = found.get(i);
                    items.put(new JSONObject().put("title", p.getString("title")).put("price", p.getJSONObject("price"))
                            .put("images", p.getJSONArray("images")).put("action", itemAction(p)));
                }
                return new JSONObject().put("status", StandInServer.status(true, "")).put("items", items)
                        .put("page", new JSONObject().put("currentPage", page).put("pageCount", pageCount));
            }
        });
    }

    /** The shop of id, or null. */
    static JSONObject shop(StandInServer s, String id) throws Exception {
        JSONArray shops = s.data.getJSONArray("shops");
        for (int i = 0; i < shops.length(); i++) {
            if (String.valueOf(shops.getJSONObject(i).getInt("shopId")).equals(id)) {
                return shops.getJSONObject(i);
            }
        }
        return null;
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

    /** The action that opens product p's page (ActionHelper.TYPE_ITEM). */
    static JSONObject itemAction(JSONObject p) throws Exception {
        return new JSONObject().put("type", 285).put("title", p.getString("title"))
                .put("sourceId", String.valueOf(p.getLong("itemId")));
    }

    /** The chat user of the request's login, or null. */
    static JSONObject msgUser(StandInServer s, Map<String, String> query) throws Exception {
        return msgUserByAccount(s, s.user(query));
    }

    static JSONObject msgUserByAccount(StandInServer s, String account) throws Exception {
        JSONArray users = s.data.getJSONArray("msgUsers");
        for (int i = 0; account != null && i < users.length(); i++) {
            if (account.equals(users.getJSONObject(i).optString("account"))) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    static JSONObject msgUserById(StandInServer s, int uid) throws Exception {
        JSONArray users = s.data.getJSONArray("msgUsers");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getInt("uid") == uid) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    /** The messages between a and b, oldest first. */
    static List<JSONObject> chat(int a, int b) throws Exception {
        List<JSONObject> chat = new ArrayList<JSONObject>();
        synchronized (messages) {
            for (JSONObject m : messages) {
                if ((m.getInt("from") == a && m.getInt("to") == b) || (m.getInt("from") == b && m.getInt("to") == a)) {
                    chat.add(m);
                }
            }
        }
        return chat;
    }

    /** Message m as the app reads it, seen by uid me. */
    static JSONObject chatMessage(StandInServer s, JSONObject m, int me) throws Exception {
        return new JSONObject().put("id", m.getLong("id")).put("incoming", m.getInt("from") != me)
                .put("avatarUrl", msgUserById(s, m.getInt("from")).getString("avatar")).put("content", m.getString("content"))
                .put("time", m.getString("time")).put("goodsId", m.getLong("goodsId"));
    }

    /** Product id as a chat's goods. */
    static JSONObject goods(StandInServer s, long id) throws Exception {
        JSONArray all = s.data.getJSONArray("shopProducts");
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.getJSONObject(i);
            if (p.getLong("itemId") == id) {
                return new JSONObject().put("id", id).put("name", p.getString("title"))
                        .put("imageUrl", p.getJSONArray("images").getString(0)).put("description", p.getString("description"));
            }
        }
        return new JSONObject().put("id", id);
    }

    /** The user's favourite item ids: the favourites list's own store. */
    static List<Long> favourites(String user) {
        return BRoutes.favourites(user);
    }

    static JSONObject product(StandInServer s, long id) throws Exception {
        JSONArray all = s.data.getJSONArray("shopProducts");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getLong("itemId") == id) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    /** Account user as a fan of item id: {avatarUrl, uid, itemId}. */
    static JSONObject fan(StandInServer s, String user, long id) throws Exception {
        JSONObject me = msgUserByAccount(s, user);
        return new JSONObject().put("avatarUrl", me == null ? "" : me.getString("avatar")).put("uid", me == null ? 0 : me.getInt("uid"))
                .put("itemId", id);
    }

    /** The users who favourited item id, latest first: accounts that did here, then the seeded fans. */
    static List<JSONObject> fans(StandInServer s, long id) throws Exception {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Map.Entry<String, List<Long>> e : BRoutes.favourites.entrySet()) {
            if (e.getValue().contains(id)) {
                list.add(fan(s, e.getKey(), id));
            }
        }
        JSONArray seeded = s.data.getJSONObject("itemFans").optJSONArray(String.valueOf(id));
        for (int i = 0; seeded != null && i < seeded.length(); i++) {
            JSONObject u = msgUserById(s, seeded.getInt(i));
            list.add(new JSONObject().put("avatarUrl", u.getString("avatar")).put("uid", u.getInt("uid")).put("itemId", id));
        }
        return list;
    }
}
