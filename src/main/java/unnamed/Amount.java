package unnamed;

import java.io.Serializable;

/**
 * A sum of money as the server writes it ("12.50").
 */
public final class Amount implements Serializable {
    public String amount;

    public Amount(JsonNode node) {
        // Kept as text, not parsed, so "12.50" keeps its exact form.
        amount = node.getString("amount");
    }
}
