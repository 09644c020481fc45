/*
 * Turns the JSON text of a product detail page into nested objects. parse reads the text into a
 * JsonNode, the constructor hands each named child to its part class, and each part reads its own
 * fields. Optional actions and buttons come out null when their key is absent, so callers must
 * check them before use.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A product's detail page as the server describes it: the product, a link, an advert button, a
 * promotion and the same commodities elsewhere.
 */
public final class CommodityInfo {
    public Product product;
    public Link link;
    public Advert advert;
    public Promotion promotion;
    public ArrayList sameList = new ArrayList();

    /**
     * Product, link, advert and promotion are read from their children with no has check; sameList
     * entries become SameCommodity objects in list order.
     */
    public CommodityInfo(JsonNode node) {
        product = new Product(node.getChild("product"));
        link = new Link(node.getChild("link"));
        advert = new Advert(node.getChild("advert"));
        promotion = new Promotion(node.getChild("promotion"));
        for (JsonNode child : node.getList("sameList")) {
            sameList.add(new SameCommodity(child));
        }
    }

    /** The page's description, the JSON text the page's html field carries. */
    public static CommodityInfo parse(String html) throws java.io.IOException {
        return new CommodityInfo(JsonNode.parse(html));
    }

    /** The action under name, or null. */
    static ActionItem action(JsonNode node, String name) {
        return node.has(name) ? new ActionItem(node.getChild(name)) : null;
    }

    public static final class Product {
        public ActionItem action;
        public String[] pictures;
        public String title;
        public String priceText;
        public String detailText;
        public String originalPrice;
        public String noteText;
        public String extraText;
        public String tipText;
        public Button button;

        Product(JsonNode node) {
            action = action(node, "action");
            pictures = node.getStrings("pictures").toArray(new String[0]);
            // An empty picture list becomes one empty string, so pictures[0] can always be read; a
            // list of three URLs stays as three.
            if (pictures.length == 0) {
                pictures = new String[] {""};
            }
            title = node.getString("title");
            priceText = node.getString("priceText");
            detailText = node.getString("detailText");
            originalPrice = node.getString("originalPrice");
            noteText = node.getString("noteText");
            extraText = node.getString("extraText");
            tipText = node.getString("tipText");
            // An absent button key gives null, so a product without a button has no Button object.
            button = node.has("button") ? new Button(node.getChild("button")) : null;
        }
    }

    public static final class Button {
        public boolean visible;
        public boolean disabled;
        public int style;
        public String text;

        /**
         * Visibility, the disabled flag, a style number and the label, each read straight from the
         * node.
         */
        Button(JsonNode node) {
            visible = node.getBoolean("visible");
            disabled = node.getBoolean("disabled");
            style = node.getInt("style");
            text = node.getString("text");
        }
    }

    public static final class Link {
        public ActionItem action;
        public String title;
        public String name;
        public String info;

        Link(JsonNode node) {
            action = action(node, "action");
            title = node.getString("title");
            name = node.getString("name");
            info = node.getString("info");
        }
    }

    public static final class Advert {
        public ActionItem action;
        public Button button;

        Advert(JsonNode node) {
            action = action(node, "action");
            // As in Product, a missing button key leaves button null.
            button = node.has("button") ? new Button(node.getChild("button")) : null;
        }
    }

    public static final class Promotion {
        public ActionItem action;
        public String text;
        public String imageUrl;
        public String iconName;

        Promotion(JsonNode node) {
            action = action(node, "action");
            text = node.getString("text");
            imageUrl = node.getString("imageUrl");
            iconName = node.getString("iconName");
        }
    }
}
