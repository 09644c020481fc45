package unnamed;

import java.io.Serializable;

/**
 * The user's shop, when he has one.
 */
public final class ShopData implements Serializable {
    public ShopItem shop;

    public ShopData(JsonNode node) {
        // shop stays null when the answer has no "shop" child.
        shop = node.has("shop") ? new ShopItem(node.getChild("shop")) : null;
    }
}
