/*
 * Wraps one JSON object of a server answer and reads names with defaults instead of exceptions:
 * missing children become empty nodes, missing numbers 0, booleans false, strings "" and arrays
 * empty lists. Only parse can fail, and it reports bad text as an IOException.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One node of a server answer. A missing name reads as empty, zero or false.
 */
public final class JsonNode {
    private final JSONObject object;

    JsonNode(JSONObject object) {
        // Turning null into an empty object lets getChild calls chain through missing names
        // without null checks.
        this.object = object == null ? new JSONObject() : object;
    }

    public static JsonNode parse(String text) throws java.io.IOException {
        try {
            return new JsonNode(new JSONObject(text));
        } catch (JSONException e) {
            throw new java.io.IOException("bad answer: " + e.getMessage());
        }
    }

    public JsonNode getChild(String name) {
        return new JsonNode(object.optJSONObject(name));
    }

    public boolean has(String name) {
        // A name present with a JSON null counts as absent.
        return object.has(name) && !object.isNull(name);
    }

    public String getString(String name) {
        // Checking has first makes both a missing name and a JSON null read as "".
        return has(name) ? object.optString(name) : "";
    }

    public int getInt(String name) {
        return object.optInt(name);
    }

    public long getLong(String name) {
        return object.optLong(name);
    }

    public double getDouble(String name) {
        // The explicit 0 default replaces optDouble's usual NaN for a missing name.
        return object.optDouble(name, 0);
    }

    public boolean getBoolean(String name) {
        return object.optBoolean(name);
    }

    /** The objects of the array under name. */
    public ArrayList<JsonNode> getList(String name) {
        ArrayList<JsonNode> list = new ArrayList<JsonNode>();
        JSONArray array = object.optJSONArray(name);
        for (int i = 0; array != null && i < array.length(); i++) {
            // An element that is not an object becomes an empty node, so the list length always
            // equals the array length.
            list.add(new JsonNode(array.optJSONObject(i)));
        }
        return list;
    }

    /** The strings of the array under name. */
    public ArrayList<String> getStrings(String name) {
        ArrayList<String> list = new ArrayList<String>();
        JSONArray array = object.optJSONArray(name);
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
