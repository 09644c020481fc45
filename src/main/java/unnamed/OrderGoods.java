/*
 * Reads one buy-now item from a JSON node: its ids, title, chosen and maximum counts, and its
 * price.
 */
package unnamed;

import java.io.Serializable;

/**
 * The goods of a buy-now order.
 */
public final class OrderGoods implements Serializable {
    public long itemId;
    public long skuId;
    public long shopId;
    public String title;
    public int buyCount;
    public int maxCount;
    public Amount price;

    public OrderGoods(JsonNode node) {
        itemId = node.getLong("itemId");
        skuId = node.getLong("skuId");
        shopId = node.getLong("shopId");
        title = node.getString("title");
        // Both counts are stored as sent; nothing here checks buyCount against maxCount.
        buyCount = node.getInt("buyCount");
        maxCount = node.getInt("maxCount");
        price = new Amount(node.getChild("price"));
    }
}
