/*
 * Parses a module page from the node's result, title, background and items children.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page the server sends: its background and the actions it shows.
 */
public final class ModulePage implements Serializable {
    public ContentResult result;
    public String title;
    public int bgColor;
    public String bgUrl;
    public ArrayList items;

    public ModulePage(JsonNode node) {
        result = new ContentResult(node.getChild("result"));
        title = node.getString("title");
        // An empty bgColor gives 0, a fully transparent colour; any other value goes to
        // Color.parseColor, which throws on text it cannot read.
        bgColor = node.getString("bgColor").equals("") ? 0 : Color.parseColor(node.getString("bgColor"));
        bgUrl = node.getString("bgUrl");
        items = ActionItem.list(node, "items");
    }
}
