package unnamed;

/**
 * The answer to a change of one list entry (a favourite removed or added).
 */
public final class ListEntry {
    public ContentResult status;
    public UserAvatar entry;

    public ListEntry(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        // entry is always set. A missing one reads as an empty node.
        entry = new UserAvatar(node.getChild("entry"));
    }
}
