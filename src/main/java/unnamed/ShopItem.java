package unnamed;

import java.io.Serializable;

/**
 * A shop entry: its title, picture and the action that opens it (area F writes the full item).
 */
public final class ShopItem implements Serializable {
    public String title;
    public String imageUrl;
    public ActionItem action;

    public ShopItem(JsonNode node) {
        title = node.getString("title");
        imageUrl = node.getString("imageUrl");
        action = new ActionItem(node.getChild("action"));
    }
}
