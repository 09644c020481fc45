/*
 * Part of the stand-in server: each user's receiver addresses, and the regions they are in.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AddressRoutes {
    /** Each user's receivers. */
    static final Map<String, List<JSONObject>> receivers = new ConcurrentHashMap<String, List<JSONObject>>();
    static int nextReceiverId = 100;

    private AddressRoutes() {
    }

    /** Puts the receivers back as the data file has them. */
    static synchronized void reset(StandInServer s) throws Exception {
        receivers.clear();
        JSONObject seed = s.data.getJSONObject("receivers");
        for (java.util.Iterator<String> it = seed.keys(); it.hasNext(); ) {
            String user = it.next();
            JSONArray array = seed.getJSONArray(user);
            for (int i = 0; i < array.length(); i++) {
                receivers(user).add(withFull(s, new JSONObject(array.getJSONObject(i).toString())));
            }
        }
    }

    /** Adds an address for user, as the add form's request would. */
    public static JSONObject addReceiver(StandInServer s, String user, String name, int province, int city, int district)
            throws Exception {
        JSONObject r = new JSONObject().put("id", ++nextReceiverId).put("receiverName", name)
                .put("mobileNumber", "13900000002").put("postCode", "310000").put("address", "8 Lake Road")
                .put("provinceId", province).put("cityId", city).put("districtId", district).put("isDefault", false);
        receivers(user).add(withFull(s, r));
        return r;
    }

    static String region(StandInServer s, int id) throws Exception {
        JSONObject r = StandInServer.find(s.data.getJSONArray("regions"), "id", id);
        return r == null ? "" : r.getString("name");
    }

    /** Adds the "province city district street" text. */
    static JSONObject withFull(StandInServer s, JSONObject r) throws Exception {
        return r.put("fullAddress", region(s, r.getInt("provinceId")) + " " + region(s, r.getInt("cityId")) + " "
                + region(s, r.getInt("districtId")) + " " + r.getString("address"));
    }

    public static List<JSONObject> receivers(String user) {
        List<JSONObject> list = receivers.get(user);
        if (list == null) {
            list = new ArrayList<JSONObject>();
            receivers.put(user, list);
        }
        return list;
    }

    static JSONObject receiver(String user, String id) throws Exception {
        for (JSONObject r : receivers(user)) {
            if (String.valueOf(r.getInt("id")).equals(id)) {
                return r;
            }
        }
        return null;
    }

    static JSONObject defaultReceiver(String user) throws Exception {
        for (JSONObject r : receivers(user)) {
            if (r.optBoolean("isDefault")) {
                return r;
            }
        }
        return receivers(user).isEmpty() ? null : receivers(user).get(0);
    }

    static void register(StandInServer server) throws Exception {
        server.route("/getReceiverInfo", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String user = s.user(q);
                if (user == null) {
                    return StandInServer.fail("Please log in.");
                }
                return StandInServer.ok().put("receivers", new JSONArray(receivers(user)));
            }
        });
        server.route("/updateReceiver", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String user = s.user(q);
                JSONObject r = user == null ? null : receiver(user, q.get("ReceiverId"));
                if (r == null) {
                    return StandInServer.fail("No such address.");
                }
                boolean makeDefault = "true".equals(q.get("IsDefault"));
                if (makeDefault) {
                    for (JSONObject other : receivers(user)) {
                        other.put("isDefault", false);
                    }
                }
                r.put("receiverName", q.get("receiverName")).put("mobileNumber", q.get("mobileNumber")).put("postCode", q.get("postCode"))
                        .put("address", q.get("address")).put("provinceId", Integer.parseInt(q.get("Province")))
                        .put("cityId", Integer.parseInt(q.get("City"))).put("districtId", Integer.parseInt(q.get("District")))
                        .put("isDefault", makeDefault);
                withFull(s, r);
                return StandInServer.ok();
            }
        });
        server.route("/weshop/user/WsReceiverAdd", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                String user = s.user(q);
                if (user == null) {
                    return StandInServer.fail("Please log in.");
                }
                String[] needed = {"receiverName", "mobileNumber", "address", "postCode"};
                for (String name : needed) {
                    if (q.get(name) == null || q.get(name).trim().equals("")) {
                        return StandInServer.fail("The " + name + " is missing.");
                    }
                }
                if (!q.get("mobileNumber").matches("1[0-9]{10}")) {
                    return StandInServer.fail("The mobile number must have 11 digits.");
                }
                boolean makeDefault = "true".equals(q.get("IsDefault")) || receivers(user).isEmpty();
                if (makeDefault) {
                    for (JSONObject other : receivers(user)) {
                        other.put("isDefault", false);
                    }
                }
                int id;
                synchronized (AddressRoutes.class) {
                    id = ++nextReceiverId;
                }
                receivers(user).add(withFull(s, new JSONObject().put("id", id).put("receiverName", q.get("receiverName"))
                        .put("mobileNumber", q.get("mobileNumber")).put("postCode", q.get("postCode")).put("address", q.get("address"))
                        .put("provinceId", Integer.parseInt(q.get("Province"))).put("cityId", Integer.parseInt(q.get("City")))
                        .put("districtId", Integer.parseInt(q.get("District"))).put("isDefault", makeDefault)));
                return StandInServer.ok().put("receiverId", id);
            }
        });
        server.route("/getCityList", new StandInServer.Route() {
            public Object answer(Map<String, String> q, StandInServer s) throws Exception {
                if (s.user(q) == null) {
                    return StandInServer.fail("Please log in.");
                }
                JSONArray all = s.data.getJSONArray("regions");
                JSONArray cities = new JSONArray();
                for (int i = 0; i < all.length(); i++) {
                    if (String.valueOf(all.getJSONObject(i).getInt("parentId")).equals(q.get("ParentId"))) {
                        cities.put(new JSONObject().put("id", all.getJSONObject(i).getInt("id")).put("name", all.getJSONObject(i).getString("name")));
                    }
                }
                return StandInServer.ok().put("cities", cities);
            }
        });
    }
}
