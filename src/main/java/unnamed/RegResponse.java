package unnamed;

/**
 * The answer to a registration: its status and the new account.
 */
public final class RegResponse {
    public ContentResult result;
    public String token;
    public String username;
    public String password;

    /**
     * The status comes from the result child; token, username and password come from the top
     * level.
     */
    public RegResponse(JsonNode node) {
        result = new ContentResult(node.getChild("result"));
        token = node.getString("token");
        username = node.getString("username");
        password = node.getString("password");
    }
}
