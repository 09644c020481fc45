package unnamed;

import java.util.ArrayList;

/**
 * One page of a shop's product search.
 */
public final class SearchResult {
    public ContentResult status;
    public ArrayList items = new ArrayList();
    public Page page;

    /** Where the page is in the whole answer. */
    public static final class Page {
        public int currentPage;
        public int pageCount;
    }

    public SearchResult(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        // Each entry becomes a ShopItem, kept in the order the answer lists them.
        for (JsonNode child : node.getList("items")) {
            items.add(new ShopItem(child));
        }
        // Both page numbers are read from the same "page" child.
        page = new Page();
        page.currentPage = node.getChild("page").getInt("currentPage");
        page.pageCount = node.getChild("page").getInt("pageCount");
    }
}
