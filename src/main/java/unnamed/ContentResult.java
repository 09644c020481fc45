/*
 * The status block of a server answer, read from a JSON node: a success flag, title, message, two
 * action lists under separate keys built by ActionItem.list, and the finished and hideReload
 * flags. ContentPageLoadTask branches on success alone.
 */
package unnamed;

import java.io.Serializable;

/**
 * The status part of a server answer.
 */
public final class ContentResult implements Serializable {
    public boolean success;
    public String title;
    public String message;
    public java.util.ArrayList actions;
    public boolean finished;
    public java.util.ArrayList actionItems;
    public boolean hideReload;

    public ContentResult(JsonNode node) {
        success = node.getBoolean("success");
        title = node.getString("title");
        message = node.getString("message");
        actions = ActionItem.list(node, "actions");
        finished = node.getBoolean("finished");
        actionItems = ActionItem.list(node, "actionItems");
        hideReload = node.getBoolean("hideReload");
    }
}
