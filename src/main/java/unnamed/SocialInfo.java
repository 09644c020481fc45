package unnamed;

import java.io.Serializable;

/**
 * A count of the user's fans, follows or topics, and the actions that open them.
 */
public final class SocialInfo implements Serializable {
    public int count;
    public ActionItem action;
    public ActionItem listAction;

    public SocialInfo(JsonNode node) {
        count = node.getInt("count");
        // Both actions are built from their own children: one for the count, one for the list.
        action = new ActionItem(node.getChild("action"));
        listAction = new ActionItem(node.getChild("listAction"));
    }
}
