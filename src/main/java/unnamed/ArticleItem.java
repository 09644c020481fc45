package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One article of a list: its texts and images, its actions, and a typed detail (2: a microblog
 * entry, 1: goods).
 */
public class ArticleItem implements Serializable {
    public String title = "";
    public String subtitle = "";
    public String imageUrl = "";
    public String text = "";
    public String subText1 = "";
    public String subText2 = "";
    public String thumbUrl = "";
    public String originalUrl = "";
    public ArrayList actionItems = new ArrayList();
    public Detail detail;

    public ArticleItem() {
    }

    public ArticleItem(JsonNode node) {
        title = node.getString("title");
        subtitle = node.getString("subtitle");
        imageUrl = node.getString("imageUrl");
        text = node.getString("text");
        subText1 = node.getString("subText1");
        subText2 = node.getString("subText2");
        thumbUrl = node.getString("thumbUrl");
        originalUrl = node.getString("originalUrl");
        actionItems = ActionItem.list(node, "actionItems");
        if (node.has("detail")) {
            detail = new Detail(node.getChild("detail"));
        }
    }

    /** The typed part of an article. */
    public static final class Detail implements Serializable {
        public int type;
        public Content content;
        public Goods goods;

        Detail(JsonNode node) {
            type = node.getInt("type");
            content = new Content(node.getChild("content"));
            goods = new Goods(node.getChild("goods"));
        }
    }

    /** A microblog entry. */
    public static final class Content implements Serializable {
        public String title;
        public String subtitle;
        public String body;
        public String avatarUrl;
        public String imageUrl;
        public int firstCount;
        public int secondCount;
        public Reply reply;

        Content(JsonNode node) {
            title = node.getString("title");
            subtitle = node.getString("subtitle");
            body = node.getString("body");
            avatarUrl = node.getString("avatarUrl");
            imageUrl = node.getString("imageUrl");
            firstCount = node.getInt("firstCount");
            secondCount = node.getInt("secondCount");
            if (node.has("reply")) {
                reply = new Reply(node.getChild("reply"));
            }
        }
    }

    /** The entry a microblog entry replies to. */
    public static final class Reply implements Serializable {
        public String name;
        public String text;
        public String imageUrl;

        Reply(JsonNode node) {
            name = node.getString("name");
            text = node.getString("text");
            imageUrl = node.getString("imageUrl");
        }
    }

    /** Goods on sale. */
    public static final class Goods implements Serializable {
        public String imageUrl;
        public String title;
        public String price;
        public String oldPrice;

        Goods(JsonNode node) {
            imageUrl = node.getString("imageUrl");
            title = node.getString("title");
            price = node.getString("price");
            oldPrice = node.getString("oldPrice");
        }
    }
}
