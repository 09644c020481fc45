/*
 * Builds one LogisticTraceItem for each child of the node's items list, keeping the server's
 * order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A parcel's trace: its entries (LogisticTraceItem).
 */
public final class LogisticTrace {
    public ArrayList items = new ArrayList();

    public LogisticTrace(JsonNode node) {
        for (JsonNode child : node.getList("items")) {
            items.add(new LogisticTraceItem(child));
        }
    }
}
