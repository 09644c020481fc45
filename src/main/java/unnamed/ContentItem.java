package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of a content list: an image, an HTML text and the row's actions.
 */
public class ContentItem implements Serializable {
    public String id = "";
    public String text = "";
    public String imageUrl = "";
    public ArrayList actions = new ArrayList();
    public int type;

    /**
     * Leaves the strings empty, the action list empty and type 0.
     */
    public ContentItem() {
    }

    public ContentItem(JsonNode node) {
        id = node.getString("id");
        text = node.getString("text");
        imageUrl = node.getString("imageUrl");
        actions = ActionItem.list(node, "actions");
        type = node.getInt("type");
    }
}
