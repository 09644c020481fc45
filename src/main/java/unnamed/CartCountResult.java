package unnamed;

/**
 * How many items the user's cart holds.
 */
public final class CartCountResult {
    public ContentResult status;
    public int count;

    public CartCountResult(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        // count is read even when status reports failure; check status first.
        count = node.getInt("count");
    }
}
