/*
 * Splits a JSON node into status, content and pager. The content wraps a RelativeList, and the
 * pager holds the page index.
 */
package unnamed;

/**
 * The server's answer for the next page of a post's reposts or comments.
 */
public final class RelativeListResult {
    public ContentResult status;
    public Content content;
    public Pager pager;

    public RelativeListResult(JsonNode node) {
        // Each part reads its own child node, and none of the three is checked with has first.
        status = new ContentResult(node.getChild("status"));
        content = new Content(node.getChild("content"));
        pager = new Pager(node.getChild("pager"));
    }

    public static final class Content {
        public RelativeList relativeList;

        Content(JsonNode node) {
            relativeList = new RelativeList(node.getChild("relativeList"));
        }
    }

    public static final class Pager {
        public int pageIndex;

        Pager(JsonNode node) {
            pageIndex = node.getInt("pageIndex");
        }
    }
}
