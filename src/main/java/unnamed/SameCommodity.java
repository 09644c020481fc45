package unnamed;

/**
 * A commodity like the one shown, in the detail page's "same commodities" list.
 */
public final class SameCommodity {
    public String name;
    public String imageUrl;
    public String title;
    public ActionItem action;

    public SameCommodity(JsonNode node) {
        name = node.getString("name");
        imageUrl = node.getString("imageUrl");
        title = node.getString("title");
        // The action is read through CommodityInfo.action, not built directly from a child node.
        action = CommodityInfo.action(node, "action");
    }
}
