/*
 * The receiver addresses the server returns, with the load status. hasData tells whether the list
 * came back non-empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's receiver addresses.
 */
public final class AddressInfo implements Serializable {
    public ContentResult status;
    public boolean hasData;
    public ArrayList receivers = new ArrayList();

    public AddressInfo(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        for (JsonNode child : node.getList("receivers")) {
            receivers.add(new ReceiverInfo(child));
        }
        // True only when at least one receiver was parsed.
        hasData = receivers.size() > 0;
    }
}
