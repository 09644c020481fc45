package unnamed;

/**
 * The answer to a log-in by phone code: its status and the user it logged in.
 */
public final class LoginResult {
    public ContentResult status;
    public ShopUser user;

    public LoginResult(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        // The user is parsed from "user" even when status reports failure.
        user = new ShopUser(node.getChild("user"));
    }
}
