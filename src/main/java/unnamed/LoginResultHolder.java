/*
 * Wraps the status child of a passport answer and keeps nothing else.
 */
package unnamed;

/**
 * A passport answer's status.
 */
public final class LoginResultHolder {
    public ContentResult status;

    public LoginResultHolder(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
    }
}
