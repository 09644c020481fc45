package unnamed;

/**
 * The answer to a change of one list entry (a favourite removed or added).
 */
public final class ListEntry {
    public ContentResult status;

    public ListEntry(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
    }
}
