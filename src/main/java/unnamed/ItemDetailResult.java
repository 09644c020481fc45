/*
 * Builds a product page from a server answer in one constructor pass: the status, the page flags,
 * the product with its price and favouriting users, the first comments, the shops and related
 * items, and the share action. JsonNode turns missing names into empty nodes, zeros, false or
 * empty lists, so construction does not fail on a sparse answer.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product's page: the product, its first comments, its shops and links, and what the page shows.
 */
public final class ItemDetailResult implements Serializable {
    public ContentResult status;
    public Info info = new Info();
    public Item item = new Item();
    public Comments comments = new Comments();
    public ArrayList pictureInfo;
    public ArrayList shops = new ArrayList();
    public ArrayList items = new ArrayList();
    public ActionItem shareAction;

    /** What the page shows: the cart badge, and the target type its comments are posted with. */
    public static final class Info implements Serializable {
        public boolean showCart;
        public long targetType;
    }

    /** The product. */
    public static final class Item implements Serializable {
        public long itemId;
        public long gid;
        public String title;
        public ArrayList pictures;
        public PriceInfo priceInfo;
        public boolean favorited;
        public int favoriteCount;
        public ArrayList favorites = new ArrayList();
        public ActionItem consultAction;
    }

    /** The first comments and the action that lists them all. */
    public static final class Comments implements Serializable {
        public ArrayList list = new ArrayList();
        public ActionItem action;
    }

    public ItemDetailResult(JsonNode node) {
        // A missing "status" or "info" object still yields an empty node, so these reads give
        // default values instead of throwing.
        status = new ContentResult(node.getChild("status"));
        info.showCart = node.getChild("info").getBoolean("showCart");
        info.targetType = node.getChild("info").getLong("targetType");
        // i is the "item" object; every product field below is read from it, not from the top
        // level.
        JsonNode i = node.getChild("item");
        item.itemId = i.getLong("itemId");
        item.gid = i.getLong("gid");
        item.title = i.getString("title");
        // getStrings never returns null, so pictures is an empty list when the answer has none.
        item.pictures = i.getStrings("pictures");
        item.priceInfo = new PriceInfo(i.getChild("priceInfo"));
        item.favorited = i.getBoolean("favorited");
        item.favoriteCount = i.getInt("favoriteCount");
        // favorites starts empty and is only appended to, so its size may differ from
        // favoriteCount, which is read separately.
        for (JsonNode child : i.getList("favorites")) {
            item.favorites.add(new UserAvatar(child));
        }
        item.consultAction = new ActionItem(i.getChild("consultAction"));
        // Only the comments the answer embeds are kept; the full list is reached through
        // comments.action.
        for (JsonNode child : node.getChild("comments").getList("list")) {
            comments.list.add(new CommentItem(child));
        }
        comments.action = new ActionItem(node.getChild("comments").getChild("action"));
        // pictureInfo comes from the top level of the answer, beside item, not from inside it.
        pictureInfo = node.getStrings("pictureInfo");
        // Shops and related items are both parsed as ListItem rows, in answer order.
        for (JsonNode child : node.getList("shops")) {
            shops.add(new ListItem(child));
        }
        for (JsonNode child : node.getList("items")) {
            items.add(new ListItem(child));
        }
        shareAction = new ActionItem(node.getChild("shareAction"));
    }
}
