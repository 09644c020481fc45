package unnamed;

import java.util.ArrayList;

/**
 * What a pay callback returns: the order's return code, its status and the actions that follow.
 */
public final class PayResponse {
    public Order order;

    public PayResponse(JsonNode node) {
        // Everything sits under the order child; the outer object keeps nothing else.
        order = new Order(node.getChild("order"));
    }

    /** The paid order's outcome. */
    public static final class Order {
        public String code;
        public ContentResult response;
        public ArrayList items;

        Order(JsonNode node) {
            code = node.getString("code");
            response = new ContentResult(node.getChild("response"));
            items = ActionItem.list(node, "items");
        }
    }
}
