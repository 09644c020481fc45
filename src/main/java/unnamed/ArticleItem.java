/*
 * Builds one article from a JsonNode. The constructor copies eight text fields, builds the actions
 * with ActionItem.list, and creates a Detail only when the node has a "detail" key. Detail then
 * builds all six typed parts from child nodes without looking at its type, so every part exists
 * and readers choose one by type. All classes here implement Serializable.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One article of a list: its texts and images, its actions, and a typed detail (2: a microblog
 * entry, 1: goods).
 */
public class ArticleItem implements Serializable {
    /**
     * Starts as "" so an article made with the no-argument constructor has no null text fields.
     */
    public String title = "";
    public String subtitle = "";
    public String imageUrl = "";
    public String text = "";
    public String subText1 = "";
    public String subText2 = "";
    public String thumbUrl = "";
    public String originalUrl = "";
    /**
     * A raw list that readers cast to ActionItem; tap handling falls back to index 0 when no
     * action is marked isDefault.
     */
    public ArrayList actionItems = new ArrayList();
    /**
     * Stays null when the JSON has no "detail" key, so a reader must check it before use.
     */
    public Detail detail;

    public ArticleItem() {
    }

    /**
     * Each getString result replaces the "" default, so what a missing key yields depends on
     * JsonNode, not on the field initialisers.
     */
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
        /**
         * The constructor never branches on this value; it only tells readers which of the six
         * parts to use.
         */
        public int type;
        public Content content;
        public Goods goods;
        public MapItem mapItem;
        public Card card;
        public Product product;
        public Post post;

        /**
         * The parts are built eagerly: a Detail always holds six part objects, even when its type
         * uses only one.
         */
        Detail(JsonNode node) {
            type = node.getInt("type");
            // Unlike detail and reply, these children are read without a has-check; whatever
            // getChild returns for an absent key goes straight to the part's constructor.
            content = new Content(node.getChild("content"));
            goods = new Goods(node.getChild("goods"));
            mapItem = new MapItem(node.getChild("mapItem"));
            card = new Card(node.getChild("card"));
            product = new Product(node.getChild("product"));
            post = new Post(node.getChild("post"));
        }
    }

    /** A microblog entry. */
    public static final class Content implements Serializable {
        public String title;
        public String subtitle;
        public String body;
        public String avatarUrl;
        public String imageUrl;
        /**
         * Both counts come from getInt; the code gives them no further meaning.
         */
        public int firstCount;
        public int secondCount;
        /**
         * Stays null unless the node has a "reply" key.
         */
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
        /**
         * Prices are kept as the strings the server sent; nothing here parses them.
         */
        public String price;
        public String oldPrice;

        Goods(JsonNode node) {
            imageUrl = node.getString("imageUrl");
            title = node.getString("title");
            price = node.getString("price");
            oldPrice = node.getString("oldPrice");
        }
    }

    /** A place on the map ("" coordinates: none), with its card. */
    public static final class MapItem implements Serializable {
        /**
         * The coordinates stay strings, and "" means no place, so compare with "" before parsing
         * them as numbers.
         */
        public String latitude;
        public String longitude;
        public String title;
        public String imageUrl;
        public String name;
        public String introduction;
        public String contact;
        public String phone;

        MapItem(JsonNode node) {
            latitude = node.getString("latitude");
            longitude = node.getString("longitude");
            title = node.getString("title");
            imageUrl = node.getString("imageUrl");
            name = node.getString("name");
            introduction = node.getString("introduction");
            contact = node.getString("contact");
            phone = node.getString("phone");
        }
    }

    /** A person's or shop's card. */
    public static final class Card implements Serializable {
        public String iconUrl;
        public String title;
        /**
         * Read with getBoolean; this class gives it no meaning.
         */
        public boolean flag;
        public String subtitle;
        public String description;

        Card(JsonNode node) {
            iconUrl = node.getString("iconUrl");
            title = node.getString("title");
            flag = node.getBoolean("flag");
            subtitle = node.getString("subtitle");
            description = node.getString("description");
        }
    }

    /** A product. */
    public static final class Product implements Serializable {
        public String imageUrl;
        public String title;
        public String info;

        Product(JsonNode node) {
            imageUrl = node.getString("imageUrl");
            title = node.getString("title");
            info = node.getString("info");
        }
    }

    /** A post, or a photo (imageUrl only). */
    public static final class Post implements Serializable {
        public String imageUrl;
        public String avatarUrl;
        public String name;
        public String content;

        Post(JsonNode node) {
            imageUrl = node.getString("imageUrl");
            avatarUrl = node.getString("avatarUrl");
            name = node.getString("name");
            content = node.getString("content");
        }
    }
}
