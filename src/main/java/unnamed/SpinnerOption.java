package unnamed;

import java.io.Serializable;

/**
 * One choice of a form entry: what it shows and the value it sends.
 */
public final class SpinnerOption implements Serializable {
    public String display;
    public String value;

    public SpinnerOption(JsonNode node) {
        display = node.getString("display");
        // value is what the form sends; display is only shown to the user.
        value = node.getString("value");
    }
}
