package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a form: its kind (text, input, check boxes, choice, photo, file), the key its value
 * is sent under, and what it shows.
 */
public final class ActionEntry implements Serializable {
    public static final int TYPE_INPUT = 1;
    public static final int TYPE_CHECK = 2;
    public static final int TYPE_SPINNER = 3;
    public static final int TYPE_PHOTO = 4;
    public static final int TYPE_FILE = 5;

    public int type;
    public String key;
    public String title;
    public String value;
    public String sourceId;
    public String catalogId;
    /**
     * A raw list of SpinnerOption objects, so readers cast each element.
     */
    public ArrayList options = new ArrayList();

    /**
     * Every field is read from node, so a missing key gets whatever JsonNode returns for it.
     */
    public ActionEntry(JsonNode node) {
        type = node.getInt("type");
        key = node.getString("key");
        title = node.getString("title");
        value = node.getString("value");
        sourceId = node.getString("sourceId");
        catalogId = node.getString("catalogId");
        // Options are kept in the server's order, one SpinnerOption per element.
        for (JsonNode child : node.getList("options")) {
            options.add(new SpinnerOption(child));
        }
    }
}
