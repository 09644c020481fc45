package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One order: its shop (title), status, price, seller, products (OrderItem), the actions its
 * buttons run, and the action that opens it.
 */
public final class OrderGroup implements Serializable {
    public int id;
    public String title;
    public String status;
    public PriceInfo priceInfo;
    public int userId;
    /**
     * A raw list of OrderItem, in server order.
     */
    public ArrayList items = new ArrayList();
    public ArrayList actions;
    public ActionItem action;

    public OrderGroup(JsonNode node) {
        id = node.getInt("id");
        title = node.getString("title");
        status = node.getString("status");
        priceInfo = new PriceInfo(node.getChild("priceInfo"));
        userId = node.getInt("userId");
        for (JsonNode child : node.getList("items")) {
            items.add(new OrderItem(child));
        }
        // The button actions; unlike items, this list comes from ActionItem.list rather than being
        // built here.
        actions = ActionItem.list(node, "actions");
        action = new ActionItem(node.getChild("action"));
    }
}
