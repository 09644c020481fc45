package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A shop's home: its status, its name, the parameters its searches carry and its categories.
 */
public final class ShopHomeResult implements Serializable {
    public ContentResult result;
    public String title;
    public String queryParams;
    public ArrayList categories = new ArrayList();

    public ShopHomeResult(JsonNode node) {
        // The status is read from "result", not from "status" as the other answers read it.
        result = new ContentResult(node.getChild("result"));
        title = node.getString("title");
        queryParams = node.getString("queryParams");
        // Categories keep the answer's order.
        for (JsonNode child : node.getList("categories")) {
            categories.add(new CategoryGroup(child));
        }
    }
}
