package unnamed;

/**
 * The answer to an update check: success when a newer version exists, with its number, notes and
 * download address.
 */
final class UpdateResponse {
    ContentResult status;
    String version;
    String message;
    String url;

    UpdateResponse(JsonNode node) {
        // Version, notes and address are read whatever the status says.
        status = new ContentResult(node.getChild("status"));
        version = node.getString("version");
        message = node.getString("message");
        url = node.getString("url");
    }
}
