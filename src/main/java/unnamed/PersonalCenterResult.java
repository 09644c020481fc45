package unnamed;

/**
 * The answer to an unfollow or a buy-info request.
 */
public final class PersonalCenterResult {
    public ContentResult status;
    public String followLink;
    public String detail;

    public PersonalCenterResult(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        // A missing key leaves the field null instead of reading it.
        followLink = node.has("followLink") ? node.getString("followLink") : null;
        detail = node.has("detail") ? node.getString("detail") : null;
    }
}
