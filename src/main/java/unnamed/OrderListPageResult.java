package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a shop's home page: its products or feed entries, with the store's follow state and
 * the visitor's purchases.
 */
public final class OrderListPageResult implements Serializable {
    public ContentResult status;
    public PageInfo pageInfo;
    public ArrayList items = new ArrayList();
    /**
     * storeInfo and personalInfo are created with the object, and the constructor fills their
     * fields in place.
     */
    public StoreInfo storeInfo = new StoreInfo();
    public PersonalInfo personalInfo = new PersonalInfo();

    /** The store's follow state. */
    public static final class StoreInfo implements Serializable {
        public String name;
        public boolean followed;
        public int fansCount;
        public String followLink;
        public ActionItem unfollowAction;
    }

    /** The visitor's purchases at the shop. */
    public static final class PersonalInfo implements Serializable {
        public Shop shop = new Shop();
        public boolean bought;
        public int buyCount;
        public String detail;
    }

    /** The shop's address for its feed and buy info. */
    public static final class Shop implements Serializable {
        public String url;
    }

    public OrderListPageResult(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        pageInfo = new PageInfo(node.getChild("pageInfo"));
        // Feed entries carry a type; a page without one lists products.
        for (JsonNode child : node.getList("items")) {
            // The list mixes DynamicItem and PersonalCenterItem, so readers must check each
            // element's class.
            items.add(child.has("type") ? (Object) new DynamicItem(child) : new PersonalCenterItem(child));
        }
        JsonNode store = node.getChild("storeInfo");
        storeInfo.name = store.getString("name");
        storeInfo.followed = store.getBoolean("followed");
        storeInfo.fansCount = store.getInt("fansCount");
        storeInfo.followLink = store.getString("followLink");
        storeInfo.unfollowAction = new ActionItem(store.getChild("unfollowAction"));
        JsonNode personal = node.getChild("personalInfo");
        // The shop object exists from construction, so only its url needs setting.
        personalInfo.shop.url = personal.getChild("shop").getString("url");
        personalInfo.bought = personal.getBoolean("bought");
        personalInfo.buyCount = personal.getInt("buyCount");
        personalInfo.detail = personal.getString("detail");
    }
}
