package unnamed;

import java.io.Serializable;

/**
 * The paging of a list answer.
 */
public final class PageInfo implements Serializable {
    public int pageCount;

    public PageInfo(JsonNode node) {
        pageCount = node.getInt("pageCount");
    }
}
