package unnamed;

/**
 * A stored picture, by the id the server gave it.
 */
public final class PicItem {
    public String id;

    /**
     * The id is kept as the server's string.
     */
    public PicItem(JsonNode node) {
        id = node.getString("id");
    }
}
