/*
 * A titled group of actions parsed from JSON. Its items are ActionItem objects built by
 * ActionItem.list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A named group of actions.
 */
public final class ActionGroup implements Serializable {
    public int groupId;
    /**
     * Defaults to empty so a group made with the no-argument constructor has a non-null title.
     */
    public String title = "";
    public ArrayList items = new ArrayList();

    public ActionGroup() {
    }

    public ActionGroup(JsonNode node) {
        groupId = node.getInt("groupId");
        title = node.getString("title");
        items = ActionItem.list(node, "items");
    }
}
