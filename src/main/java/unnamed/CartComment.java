package unnamed;

/**
 * The buyer's comment to one shop of the cart.
 */
public final class CartComment {
    public long shopId;
    /**
     * Starts as "" so the text is never null before the buyer types.
     */
    public String text = "";

    public CartComment(long shopId) {
        this.shopId = shopId;
    }
}
