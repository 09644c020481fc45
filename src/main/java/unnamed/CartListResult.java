/*
 * Wraps the cart reply: it always parses the status, and it parses groups into CartGroup objects
 * only when present. Without "groups" the list stays null rather than empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's cart, by shop.
 */
public final class CartListResult implements Serializable {
    public ContentResult status;
    public ArrayList groups;

    public CartListResult(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        if (node.has("groups")) {
            groups = new ArrayList();
            for (JsonNode child : node.getList("groups")) {
                groups.add(new CartGroup(child));
            }
        }
    }
}
