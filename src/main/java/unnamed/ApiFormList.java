/*
 * A form as the server describes it: its entries as ActionEntry objects, its buttons as ActionItem
 * objects, its layout mode and action id, and the load status.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A server-driven form: its entries, its action buttons and the status of its load.
 */
public final class ApiFormList implements Serializable {
    public ContentResult status;
    public int layoutMode;
    public int actionId;
    public String url;
    public ArrayList entries = new ArrayList();
    public ArrayList actionItems;

    public ApiFormList(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        layoutMode = node.getInt("layoutMode");
        actionId = node.getInt("actionId");
        // When the key is absent the field is left null, so callers can tell "no url" apart from
        // any value getString gives.
        url = node.has("url") ? node.getString("url") : null;
        for (JsonNode child : node.getList("entries")) {
            entries.add(new ActionEntry(child));
        }
        actionItems = ActionItem.list(node, "actionItems");
    }
}
