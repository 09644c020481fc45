/*
 * Reads a cart checkout answer from a JSON node into public fields, building nested results for
 * the status, receiver, address action and each shop group.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The cart's checkout: its id and options, the shops, and the receiver the orders go to.
 */
public final class OrderCartResult implements Serializable {
    public ContentResult status;
    public String cartId;
    public String cartParams;
    public String cartOptions;
    public String orderIdentity;
    public boolean hasAddress;
    public String address;
    public ReceiverInfo receiver;
    public ActionItem addressAction;
    public ArrayList groups = new ArrayList();
    public String total;

    public OrderCartResult(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        cartId = node.getString("cartId");
        cartParams = node.getString("cartParams");
        cartOptions = node.getString("cartOptions");
        orderIdentity = node.getString("orderIdentity");
        hasAddress = node.getBoolean("hasAddress");
        // Without a receiver node, receiver and address stay null; hasAddress is read on its own
        // and is not checked against it.
        if (node.has("receiver")) {
            receiver = new ReceiverInfo(node.getChild("receiver"));
            // The address is taken from the parsed receiver's full address, not read from this
            // node.
            address = receiver.fullAddress;
        }
        addressAction = new ActionItem(node.getChild("addressAction"));
        for (JsonNode child : node.getList("groups")) {
            groups.add(new CartGroup(child));
        }
        total = node.getString("total");
    }
}
