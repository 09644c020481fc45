package unnamed;

import java.io.Serializable;

/**
 * A price and the currency sign it is shown with.
 */
public final class PriceInfo implements Serializable {
    public String currency;
    public double price;

    public PriceInfo(JsonNode node) {
        currency = node.getString("currency");
        price = node.getDouble("price");
    }

    /** The price as shown: the currency sign and two decimals. */
    public String format() {
        return currency + String.format("%.2f", Double.valueOf(price));
    }
}
