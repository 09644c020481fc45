/*
 * A comment page read from a JSON node: status, paging info, and each "comments" entry as a
 * CommentItem, in order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of comments.
 */
public final class CommentPage {
    public ContentResult status;
    public PageInfo pageInfo;
    public ArrayList comments = new ArrayList();

    public CommentPage(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        pageInfo = new PageInfo(node.getChild("pageInfo"));
        for (JsonNode child : node.getList("comments")) {
            comments.add(new CommentItem(child));
        }
    }
}
