package unnamed;

/**
 * The price of an order for a count and receiver: freight and discount.
 */
public final class SubmitResponse {
    public ContentResult status;
    public Freight freight;
    public Discount discount;

    public SubmitResponse(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        // Freight is always read; discount is optional and stays null when absent.
        freight = new Freight(node.getChild("freight"));
        if (node.has("discount")) {
            discount = new Discount(node.getChild("discount"));
        }
    }

    /** The freight: how many parcels, at what fee. */
    public static final class Freight {
        public int count;
        public Amount fee;

        Freight(JsonNode node) {
            count = node.getInt("count");
            // fee stays null when the freight has no "fee"; count is read either way.
            if (node.has("fee")) {
                fee = new Amount(node.getChild("fee"));
            }
        }
    }

    /** The discount: the coupon taken off. */
    public static final class Discount {
        public Amount coupon;

        Discount(JsonNode node) {
            // A discount can exist with a null coupon.
            if (node.has("coupon")) {
                coupon = new Amount(node.getChild("coupon"));
            }
        }
    }
}
