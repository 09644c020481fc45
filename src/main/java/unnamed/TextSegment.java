package unnamed;

/**
 * A piece of a post's text, and the action it links to (or null).
 */
public final class TextSegment {
    public String text;
    public ActionItem action;

    public TextSegment(JsonNode node) {
        text = node.getString("text");
        // Read the same way as SameCommodity's action.
        action = CommodityInfo.action(node, "action");
    }
}
