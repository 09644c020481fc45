/*
 * Reads a buy-now confirmation answer from a JSON node, building nested results for the status,
 * goods, address action, the two amounts and each entry in items.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A buy-now order to confirm: goods, receiver, freight and discount.
 */
public final class OrderResult implements Serializable {
    public ContentResult status;
    public OrderGoods goods;
    public boolean hasReceiver;
    public ReceiverInfo receiverAddress;
    public ActionItem addressAction;
    public String orderIdentity;
    public String deliver;
    public Amount freight;
    public Amount discount;
    public ArrayList items = new ArrayList();

    public OrderResult(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        goods = new OrderGoods(node.getChild("goods"));
        hasReceiver = node.getBoolean("hasReceiver");
        // Without a receiverAddress node the field stays null; hasReceiver is read separately and
        // is not checked against it.
        if (node.has("receiverAddress")) {
            receiverAddress = new ReceiverInfo(node.getChild("receiverAddress"));
        }
        addressAction = new ActionItem(node.getChild("addressAction"));
        orderIdentity = node.getString("orderIdentity");
        deliver = node.getString("deliver");
        freight = new Amount(node.getChild("freight"));
        discount = new Amount(node.getChild("discount"));
        // Each entry of items is parsed as an OrderSubmitItem, keeping the node's order.
        for (JsonNode child : node.getList("items")) {
            items.add(new OrderSubmitItem(child));
        }
    }
}
