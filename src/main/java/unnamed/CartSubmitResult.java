/*
 * Parses the reply to a cart submission: its result status, whether payment is still needed, the
 * tids string as sent, and the payment choices as ActionItem entries.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The answer to submitting the cart's orders.
 */
public final class CartSubmitResult {
    public ContentResult result;
    public boolean needPay;
    public String tids;
    public ArrayList payTypes;

    public CartSubmitResult(JsonNode node) {
        result = new ContentResult(node.getChild("result"));
        needPay = node.getBoolean("needPay");
        tids = node.getString("tids");
        payTypes = ActionItem.list(node, "payTypes");
    }
}
