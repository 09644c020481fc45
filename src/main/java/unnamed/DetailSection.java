package unnamed;

import java.util.ArrayList;

/**
 * One microblog post (or one repost or comment under it): author, text segments, photo, the post
 * it quotes, description and counts. A row with a headerText is a "more" row.
 */
public class DetailSection {
    public User user;
    public ArrayList segments = new ArrayList();
    public Image image;
    public DetailSection quotedSection;
    public String description = "";
    public int repostCount;
    public int commentCount;
    public String headerText = "";

    /**
     * Leaves user, image and quotedSection null, description and headerText empty, and both counts
     * 0.
     */
    DetailSection() {
    }

    /**
     * headerText is never read here, so a parsed post always keeps the empty headerText and is
     * never a "more" row.
     */
    public DetailSection(JsonNode node) {
        user = new User(node.getChild("user"));
        for (JsonNode child : node.getList("segments")) {
            segments.add(new TextSegment(child));
        }
        image = node.has("image") ? new Image(node.getChild("image")) : null;
        // Quoted posts nest through this same constructor, as deep as the JSON goes.
        quotedSection = node.has("quotedSection") ? new DetailSection(node.getChild("quotedSection")) : null;
        description = node.getString("description");
        repostCount = node.getInt("repostCount");
        commentCount = node.getInt("commentCount");
    }

    /**
     * One section per child of the named list, in order.
     */
    static ArrayList list(JsonNode node, String name) {
        ArrayList sections = new ArrayList();
        for (JsonNode child : node.getList(name)) {
            sections.add(new DetailSection(child));
        }
        return sections;
    }

    /** The author: pictures, name and the action that opens the author's page. */
    public static final class User {
        public String avatarUrl;
        public String smallAvatarUrl;
        public String name;
        public ActionItem action;

        User(JsonNode node) {
            avatarUrl = node.getString("avatarUrl");
            smallAvatarUrl = node.getString("smallAvatarUrl");
            name = node.getString("name");
            action = CommodityInfo.action(node, "action");
        }
    }

    public static final class Image {
        public String url;

        Image(JsonNode node) {
            url = node.getString("url");
        }
    }
}
