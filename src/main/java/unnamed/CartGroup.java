/*
 * Parses a shop's name, id and icon, then builds one CartItem per entry of "items". Those
 * CartItems get only title, price and buyCount, not the shop fields.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One shop's goods in the cart.
 */
public final class CartGroup implements java.io.Serializable {
    public String shopName;
    public long shopId;
    public String shopIcon;
    public ArrayList items = new ArrayList();

    public CartGroup(JsonNode node) {
        shopName = node.getString("shopName");
        shopId = node.getLong("shopId");
        shopIcon = node.getString("shopIcon");
        for (JsonNode child : node.getList("items")) {
            items.add(new CartItem(child));
        }
    }
}
