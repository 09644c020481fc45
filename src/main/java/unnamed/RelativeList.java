package unnamed;

import java.util.ArrayList;

/**
 * A page of a post's reposts or comments, and the request of the next page (null on the last).
 */
public final class RelativeList {
    public ArrayList items;
    public String nextPage;

    RelativeList(JsonNode node) {
        items = DetailSection.list(node, "items");
        // An absent nextPage key marks the last page and leaves the field null.
        nextPage = node.has("nextPage") ? node.getString("nextPage") : null;
    }
}
