package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product on a shop's page: its pictures, title, price and the action that opens it.
 */
public final class PersonalCenterItem implements Serializable {
    public ArrayList images = new ArrayList();
    public String title;
    public Price price = new Price();
    public ActionItem action;

    /** A price as the server writes it. */
    public static final class Price implements Serializable {
        String text;

        public String getDisplayText() {
            return text;
        }
    }

    public PersonalCenterItem(JsonNode node) {
        // The node's list replaces the empty default.
        images = node.getStrings("images");
        title = node.getString("title");
        // The price stays the server's text, unparsed, and getDisplayText returns it unchanged.
        price.text = node.getString("price");
        // An action object is always built, from the node's action child.
        action = new ActionItem(node.getChild("action"));
    }
}
