/*
 * A sub-category read from a JSON node: a long id and its name.
 */
package unnamed;

import java.io.Serializable;

/**
 * A sub-category of a CategoryGroup.
 */
public final class ExpandableChild implements Serializable {
    public long id;
    public String name;

    public ExpandableChild(JsonNode node) {
        id = node.getLong("id");
        name = node.getString("name");
    }
}
