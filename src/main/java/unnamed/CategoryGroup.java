/*
 * Parses a shop category from JSON: its id and name, then one ExpandableChild for each entry of
 * "children", in list order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product category of a shop, with its sub-categories.
 */
public final class CategoryGroup implements Serializable {
    public long id;
    public String name;
    public ArrayList children = new ArrayList();

    public CategoryGroup(JsonNode node) {
        id = node.getLong("id");
        name = node.getString("name");
        for (JsonNode child : node.getList("children")) {
            children.add(new ExpandableChild(child));
        }
    }
}
