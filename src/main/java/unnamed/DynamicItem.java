package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a feed: a friend's dynamic or a shop page's feed row, of a type that picks its
 * layout.
 */
public final class DynamicItem implements Serializable {
    public int type;
    public InnerItem innerItem;
    public Detail detail;
    public Author author;
    public String summary;
    public Product product;
    public Footer footer;
    public String time;
    public ActionItem action;
    /** On the account page: the user, his fans, follows and topics, and the sections of entries. */
    public ShopUser user;
    public SocialInfo fansInfo;
    public SocialInfo followInfo;
    public SocialInfo topicInfo;
    public ItemSection topSection;
    public ItemSection bottomSection;

    /** The order detail of an entry. */
    public static final class Detail implements Serializable {
        public String goods;
    }

    /** Who wrote an entry. */
    public static final class Author implements Serializable {
        public String avatarUrl;
        public String name;
    }

    /** The product an entry shows. */
    public static final class Product implements Serializable {
        public ArrayList images = new ArrayList();
        public String price;
        public ActionItem action;
    }

    /** An entry's footer: a text, its pictures and what it opens. */
    public static final class Footer implements Serializable {
        public String text;
        public boolean clickable;
        public ArrayList images;
        public ActionItem action;
    }

    public DynamicItem(JsonNode node) {
        type = node.getInt("type");
        // Missing content is passed as null; the inner item's list is filled with products below.
        innerItem = new InnerItem(false, null, node.has("content") ? node.getString("content") : null);
        for (JsonNode child : node.getList("products")) {
            innerItem.items.add(new PersonalCenterItem(child));
        }
        detail = new Detail();
        // goods is null when the detail node has no "goods" field.
        detail.goods = node.getChild("detail").has("goods") ? node.getChild("detail").getString("goods") : null;
        author = new Author();
        author.avatarUrl = node.getChild("author").getString("avatarUrl");
        author.name = node.getChild("author").getString("name");
        summary = node.getString("summary");
        product = new Product();
        product.images = node.getChild("product").getStrings("images");
        product.price = node.getChild("product").getString("price");
        // These actions are built directly, so they are never null, unlike the optional helper's.
        product.action = new ActionItem(node.getChild("product").getChild("action"));
        JsonNode foot = node.getChild("footer");
        footer = new Footer();
        footer.text = foot.getString("text");
        footer.clickable = foot.getBoolean("clickable");
        // Footer images are null rather than empty when absent, so callers must check for null.
        footer.images = foot.has("images") ? foot.getStrings("images") : null;
        footer.action = new ActionItem(foot.getChild("action"));
        // time is kept as the server's text and is not parsed.
        time = node.getString("time");
        action = new ActionItem(node.getChild("action"));
        // The account-page parts are parsed for every entry, feed rows included.
        user = new ShopUser(node.getChild("user"));
        fansInfo = new SocialInfo(node.getChild("fansInfo"));
        followInfo = new SocialInfo(node.getChild("followInfo"));
        topicInfo = new SocialInfo(node.getChild("topicInfo"));
        topSection = new ItemSection(node.getChild("topSection"));
        bottomSection = new ItemSection(node.getChild("bottomSection"));
    }
}
