package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product as a shop's grid shows it; its action opens its page.
 */
public final class ShopItem implements Serializable {
    public String title;
    public PriceInfo price;
    public ArrayList images;
    public ActionItem action;

    public ShopItem(JsonNode node) {
        title = node.getString("title");
        price = new PriceInfo(node.getChild("price"));
        images = node.getStrings("images");
        // Unlike SameCommodity, the action is built directly from the "action" child.
        action = new ActionItem(node.getChild("action"));
    }
}
