package unnamed;

import java.io.Serializable;

/**
 * A conversation's latest message, and the action that opens the chat.
 */
public final class MessageItem implements Serializable {
    /**
     * Serializable, so ActionItem must be too, or writing this object throws
     * NotSerializableException.
     */
    public String name;
    public String avatarUrl;
    public String content;
    public String time;
    public ActionItem action;

    public MessageItem(JsonNode node) {
        name = node.getString("name");
        avatarUrl = node.getString("avatarUrl");
        content = node.getString("content");
        time = node.getString("time");
        action = new ActionItem(node.getChild("action"));
    }
}
