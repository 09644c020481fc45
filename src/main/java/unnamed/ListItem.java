package unnamed;

import java.io.Serializable;

/**
 * One row of a shop list: the action it opens (as its own fields, or as an action), its title,
 * and whether it is the one picked.
 */
public final class ListItem implements Serializable {
    public int actionType;
    public int actionId;
    public String sourceId = "";
    public String actionParam = "";
    public String title = "";
    public ActionItem action;
    public boolean selected;

    /**
     * Here the strings stay empty, action stays null and selected stays false.
     */
    public ListItem() {
    }

    public ListItem(JsonNode node) {
        actionType = node.getInt("actionType");
        actionId = node.getInt("actionId");
        sourceId = node.getString("sourceId");
        actionParam = node.getString("actionParam");
        title = node.getString("title");
        // Always built, even when the answer has no action, so action is never null after this
        // constructor.
        action = new ActionItem(node.getChild("action"));
        selected = node.getBoolean("selected");
    }
}
