package unnamed;

import java.io.Serializable;

/**
 * An entry the shop screens list and open like an action: what it opens (actionType, actionId,
 * sourceId, actionParam), its title, and whether it is the one picked.
 */
public final class ListItem implements Serializable {
    public int actionType;
    public int actionId;
    public String sourceId = "";
    public String actionParam = "";
    public String title = "";
    public boolean selected;

    public ListItem() {
    }

    public ListItem(JsonNode node) {
        actionType = node.getInt("actionType");
        actionId = node.getInt("actionId");
        sourceId = node.getString("sourceId");
        actionParam = node.getString("actionParam");
        title = node.getString("title");
    }
}
