/*
 * Parses a JSON node into the submit status, whether payment is still needed, the trade id, and
 * the pay methods as a list of actions.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The answer to submitting a buy-now order.
 */
public final class OrderSubmitResult {
    public ContentResult status;
    public boolean needPay;
    public long tradeId;
    public ArrayList payTypeList;

    public OrderSubmitResult(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        needPay = node.getBoolean("needPay");
        tradeId = node.getLong("tradeId");
        payTypeList = ActionItem.list(node, "payTypeList");
    }
}
