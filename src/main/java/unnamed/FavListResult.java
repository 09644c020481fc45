package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a list: its status, content rows, articles, the actions of its title list and its
 * paging.
 */
public final class FavListResult implements Serializable {
    /**
     * Parsed from the "status" child; the other fields come from the top level.
     */
    public ContentResult status;
    /**
     * Raw lists holding ContentItem and ArticleItem, in JSON order; this class only appends to
     * them.
     */
    public ArrayList items = new ArrayList();
    public ArrayList articles = new ArrayList();
    public ArrayList actionItems;
    public PageInfo pageInfo;

    public FavListResult(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        for (JsonNode child : node.getList("items")) {
            items.add(new ContentItem(child));
        }
        for (JsonNode child : node.getList("articles")) {
            articles.add(new ArticleItem(child));
        }
        actionItems = ActionItem.list(node, "actionItems");
        pageInfo = new PageInfo(node.getChild("pageInfo"));
    }
}
