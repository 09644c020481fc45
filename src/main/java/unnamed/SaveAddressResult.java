package unnamed;

/**
 * The answer to saving a new receiver address.
 */
public final class SaveAddressResult {
    public ContentResult status;
    public int receiverId;

    public SaveAddressResult(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        // The id given to the newly saved receiver, read beside the status.
        receiverId = node.getInt("receiverId");
    }
}
