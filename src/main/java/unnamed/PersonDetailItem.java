package unnamed;

import java.util.ArrayList;

/**
 * One row of a person detail page: header image, title, subtitle, a picture or a person's card,
 * content, and the action the row runs.
 */
public final class PersonDetailItem {
    public String imageUrl;
    public String title;
    public String subtitle;
    public String sourceId;
    public PersonInfo info;
    public String content;
    public ActionItem action;

    public PersonDetailItem(JsonNode node) {
        imageUrl = node.getString("imageUrl");
        title = node.getString("title");
        subtitle = node.getString("subtitle");
        sourceId = node.getString("sourceId");
        // info is null when the row has no info key.
        info = node.has("info") ? new PersonInfo(node.getChild("info")) : null;
        content = node.getString("content");
        // The absent case follows CommodityInfo.action, and the click listener checks the result
        // for null.
        action = CommodityInfo.action(node, "action");
    }

    /** The rows of a page's description (the JSON text its html field carries). */
    public static ArrayList<PersonDetailItem> parse(String html) throws java.io.IOException {
        // Parse errors propagate as IOException; rows keep their order in the items list.
        ArrayList<PersonDetailItem> items = new ArrayList<PersonDetailItem>();
        for (JsonNode child : JsonNode.parse(html).getList("items")) {
            items.add(new PersonDetailItem(child));
        }
        return items;
    }
}
