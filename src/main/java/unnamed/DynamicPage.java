/*
 * One page of the feed read from a JSON node: its status, which page of how many, and each "items"
 * entry as a DynamicItem, in order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the friends' feed.
 */
public final class DynamicPage implements Serializable {
    public ContentResult status;
    /**
     * Created with the object, so paging is never null; the constructor only fills its two
     * numbers, such as pageNo 2 of pageCount 5.
     */
    public Paging paging = new Paging();
    public ArrayList items = new ArrayList();

    /** Which page this is of how many. */
    public static final class Paging implements Serializable {
        public int pageNo;
        public int pageCount;
    }

    public DynamicPage(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        paging.pageNo = node.getChild("paging").getInt("pageNo");
        paging.pageCount = node.getChild("paging").getInt("pageCount");
        for (JsonNode child : node.getList("items")) {
            items.add(new DynamicItem(child));
        }
    }
}
