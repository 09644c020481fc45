package unnamed;

import java.io.Serializable;

/**
 * One row of a server list: the action it opens, and whether it is picked.
 */
public final class ListItem implements Serializable {
    public ActionItem action;
    public boolean selected;

    public ListItem(JsonNode node) {
        action = new ActionItem(node.getChild("action"));
        selected = node.getBoolean("selected");
    }
}
