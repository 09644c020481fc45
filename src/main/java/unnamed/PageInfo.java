package unnamed;

import java.io.Serializable;

/**
 * Which page of a list an answer holds, of how many.
 */
public final class PageInfo implements Serializable {
    public int currentPage;
    public int pageCount;

    public PageInfo(JsonNode node) {
        // Both values are stored as sent, with no range check.
        currentPage = node.getInt("currentPage");
        pageCount = node.getInt("pageCount");
    }
}
