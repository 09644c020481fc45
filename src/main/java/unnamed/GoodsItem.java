/*
 * Holds one product parsed from a JSON node: its numeric id, name, image address and description,
 * each read by its own key; it is serializable.
 */
package unnamed;

import java.io.Serializable;

/**
 * A product that a chat's messages mention.
 */
public final class GoodsItem implements Serializable {
    public long id;
    public String name;
    public String imageUrl;
    public String description;

    public GoodsItem(JsonNode node) {
        id = node.getLong("id");
        name = node.getString("name");
        imageUrl = node.getString("imageUrl");
        description = node.getString("description");
    }
}
