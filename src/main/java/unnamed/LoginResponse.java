package unnamed;

/**
 * The answer to a passport request (login, registration, name or password change): its status
 * and the login token it issues.
 */
public final class LoginResponse {
    public ContentResult status;
    public String loginToken;

    public LoginResponse(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        // Read from the top level of the answer, beside "status", not inside it.
        loginToken = node.getString("loginToken");
    }
}
