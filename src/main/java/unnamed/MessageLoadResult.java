/*
 * Parses one page: its status, one MessageItem for each child of items, and the page count.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the recent conversations.
 */
public final class MessageLoadResult implements Serializable {
    public ContentResult status;
    /**
     * Filled in the server's order; stays empty for an empty items list.
     */
    public ArrayList items = new ArrayList();
    public int pageCount;

    public MessageLoadResult(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        for (JsonNode child : node.getList("items")) {
            items.add(new MessageItem(child));
        }
        pageCount = node.getInt("pageCount");
    }
}
