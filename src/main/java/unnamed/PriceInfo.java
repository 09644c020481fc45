/*
 * Reads a currency sign and a numeric price from JSON and joins them for display.
 */
package unnamed;

import java.io.Serializable;

/**
 * A price and its currency sign.
 */
public final class PriceInfo implements Serializable {
    public String currency;
    public double price;

    public PriceInfo(JsonNode node) {
        currency = node.getString("currency");
        price = node.getDouble("price");
    }

    public String format() {
        // Rounds to two decimals, so "$" and 12.5 give "$12.50"; the default locale decides the
        // decimal mark.
        return currency + String.format("%.2f", price);
    }
}
