package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the user's orders: its status, the orders (OrderGroup) and the number of pages.
 */
public final class OrderRequest implements Serializable {
    public ContentResult result;
    public ArrayList orders = new ArrayList();
    public int pageCount;

    public OrderRequest(JsonNode node) {
        // The status sits under the key result here, not status as in the other answers.
        result = new ContentResult(node.getChild("result"));
        for (JsonNode child : node.getList("orders")) {
            orders.add(new OrderGroup(child));
        }
        pageCount = node.getInt("pageCount");
    }
}
