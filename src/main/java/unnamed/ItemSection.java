package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A section of the account page: its entries (ShopItem) and the action behind "more".
 */
public final class ItemSection implements Serializable {
    public ArrayList items = new ArrayList();
    public ActionItem moreAction;

    public ItemSection(JsonNode node) {
        // Entries keep the answer's order. moreAction is always built, even when it is absent.
        for (JsonNode child : node.getList("items")) {
            items.add(new ShopItem(child));
        }
        moreAction = new ActionItem(node.getChild("moreAction"));
    }
}
