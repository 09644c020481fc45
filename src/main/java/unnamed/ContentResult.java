package unnamed;

import java.io.Serializable;

/**
 * The status part of a server answer.
 */
public final class ContentResult implements Serializable {
    public boolean success;
    public String title;
    public String message;
    public java.util.ArrayList actionItems;
    public boolean hideReload;

    public ContentResult(JsonNode node) {
        success = node.getBoolean("success");
        title = node.getString("title");
        message = node.getString("message");
        actionItems = ActionItem.list(node, "actionItems");
        hideReload = node.getBoolean("hideReload");
    }
}
