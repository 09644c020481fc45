package unnamed;

import java.util.ArrayList;

/**
 * The home page's content: its actions and action groups.
 */
public final class PageData {
    public ContentResult status;
    public ArrayList items;
    public ArrayList groups = new ArrayList();
    public boolean hideAccount;

    public PageData(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        items = ActionItem.list(node, "items");
        for (JsonNode child : node.getList("groups")) {
            groups.add(new ActionGroup(child));
        }
        hideAccount = node.getBoolean("hideAccount");
    }
}
