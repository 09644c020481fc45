package unnamed;

import java.io.Serializable;

/**
 * The shop account page: its status, the user with his sections (DynamicItem) and his shop.
 */
public final class UserInfo implements Serializable {
    public ContentResult status;
    public DynamicItem item;
    public ShopData shopData;

    public UserInfo(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        item = new DynamicItem(node.getChild("item"));
        // shopData stays null without a "shopData" child; the item is always read.
        shopData = node.has("shopData") ? new ShopData(node.getChild("shopData")) : null;
    }
}
