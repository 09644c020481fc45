/*
 * Reads one product of an order from a JSON node: its image link, its name, and the ids of the
 * item and its order.
 */
package unnamed;

import java.io.Serializable;

/**
 * One product of an order.
 */
public final class OrderItem implements Serializable {
    public String imageUrl;
    public String name;
    public int itemId;
    public int orderId;

    public OrderItem(JsonNode node) {
        imageUrl = node.getString("imageUrl");
        name = node.getString("name");
        itemId = node.getInt("itemId");
        orderId = node.getInt("orderId");
    }
}
