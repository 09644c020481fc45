/*
 * Reads a status and the child regions from a JSON node, keeping the order of the node's list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The regions under one region.
 */
public final class CityListResult implements Serializable {
    public ContentResult status;
    public boolean hasChildren;
    public ArrayList cities = new ArrayList();

    public CityListResult(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        for (JsonNode child : node.getList("cities")) {
            cities.add(new CityInfo(child));
        }
        // Derived from the list: an empty "cities" array gives false, one or more entries give
        // true.
        hasChildren = cities.size() > 0;
    }
}
