package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a list: its status and articles. (Area B holds the whole class; only what the map
 * and shake views read.)
 */
public final class FavListResult implements Serializable {
    public ContentResult status;
    public ArrayList articles = new ArrayList();

    public FavListResult(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        for (JsonNode child : node.getList("articles")) {
            articles.add(new ArticleItem(child));
        }
    }
}
