/*
 * Part of the stand-in server: messages between users (recent conversations, a chat's history,
 * sending).
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MessageRoutes {
    /** Every chat message sent so far: {id, from, to, content, time, goodsId}, from and to being uids. */
    static final List<JSONObject> messages = new ArrayList<JSONObject>();

    private MessageRoutes() {
    }

    static void reset(StandInServer s) throws Exception {
        synchronized (messages) {
            messages.clear();
            JSONArray seeded = s.data.getJSONArray("messages");
            for (int i = 0; i < seeded.length(); i++) {
                messages.add(new JSONObject(seeded.getJSONObject(i).toString()));
            }
        }
    }

    static void register(StandInServer server) throws Exception {
        server.route("/weshop/user/getLastMessages", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONObject me = s.accounts.get(String.valueOf(s.user(query)));
                if (me == null) {
                    return StandInServer.fail("Please log in to see your messages.");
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
                    JSONObject other = s.userById(others.get(i));
                    JSONObject m = latest.get(others.get(i));
                    items.put(new JSONObject().put("name", StandInServer.nickName(other)).put("avatarUrl", StandInServer.avatar(other))
                            .put("content", m.getString("content")).put("time", m.getString("time"))
                            .put("action", new JSONObject().put("type", 240).put("title", StandInServer.nickName(other))
                                    .put("actionParam", "&toUID=" + other.getInt("uid"))));
                }
                return StandInServer.ok().put("items", items)
                        .put("pageCount", Math.max(1, (others.size() + size - 1) / size));
            }
        });
        server.route("/weshop/user/getMessageHistory", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONObject me = s.accounts.get(String.valueOf(s.user(query)));
                JSONObject other = query.get("toUID") == null ? null : s.userById(Integer.parseInt(query.get("toUID")));
                if (me == null || other == null) {
                    return StandInServer.fail(me == null ? "Please log in to chat." : "No such user.");
                }
                List<JSONObject> chat = chat(me.getInt("uid"), other.getInt("uid"));
                for (JSONObject m : chat) {
                    if (m.getInt("to") == me.getInt("uid")) {
                        m.put("read", true);
                    }
                }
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
                return StandInServer.ok().put("messages", list).put("goods", goods)
                        .put("paging", new JSONObject().put("page", page).put("pageCount", Math.max(1, (chat.size() + size - 1) / size)));
            }
        });
        server.route("/weshop/user/WsMsgAdd", new StandInServer.Route() {
            @Override
            public Object answer(Map<String, String> query, StandInServer s) throws Exception {
                JSONObject me = s.accounts.get(String.valueOf(s.user(query)));
                JSONObject other = query.get("toUID") == null ? null : s.userById(Integer.parseInt(query.get("toUID")));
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
                return StandInServer.ok().put("message", chatMessage(s, m, me.getInt("uid")));
            }
        });
    }

    /** How many messages to uid are new: not yet seen in their chat. */
    static int unread(int uid) throws Exception {
        int count = 0;
        synchronized (messages) {
            for (JSONObject m : messages) {
                if (m.getInt("to") == uid && !m.optBoolean("read")) {
                    count++;
                }
            }
        }
        return count;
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
                .put("avatarUrl", StandInServer.avatar(s.userById(m.getInt("from")))).put("content", m.getString("content"))
                .put("time", m.getString("time")).put("goodsId", m.getLong("goodsId"));
    }

    /** Product id as a chat's goods. */
    static JSONObject goods(StandInServer s, long id) throws Exception {
        JSONObject p = ShopRoutes.product(s, id);
        return p == null ? new JSONObject().put("id", id) : new JSONObject().put("id", id).put("name", p.getString("title"))
                .put("imageUrl", p.getJSONArray("images").getString(0)).put("description", p.optString("description"));
    }

}
