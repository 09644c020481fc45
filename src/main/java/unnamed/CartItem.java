package unnamed;

/**
 * One row of the cart: a shop's header (shop fields) or one of its goods.
 */
public final class CartItem implements java.io.Serializable {
    public String shopName;
    public long shopId;
    public String shopIcon;
    public String title;
    public String price;
    public int buyCount;

    /**
     * Header rows come from here. Their null title marks them as headers for CartListAdapter.
     */
    public CartItem() {
    }

    public CartItem(JsonNode node) {
        title = node.getString("title");
        price = node.getString("price");
        buyCount = node.getInt("buyCount");
    }
}
