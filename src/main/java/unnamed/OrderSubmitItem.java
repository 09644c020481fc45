package unnamed;

import java.io.Serializable;

/**
 * One order of a buy-now: who is paid and who sells.
 */
public final class OrderSubmitItem implements Serializable {
    public long payUid;
    public long uid;

    /**
     * Both ids are read as long, matching the ids in OrderGoods.
     */
    public OrderSubmitItem(JsonNode node) {
        payUid = node.getLong("payUid");
        uid = node.getLong("uid");
    }
}
