package unnamed;

/**
 * The pay order the server makes for a pay method: what to hand the pay SDK.
 */
public final class PayOrderResponse {
    public ContentResult response;
    public String payInfo;
    public String code;

    public PayOrderResponse(JsonNode node) {
        response = new ContentResult(node.getChild("response"));
        // payInfo is null when its key is absent, unlike code, which is read without a check.
        payInfo = node.has("payInfo") ? node.getString("payInfo") : null;
        code = node.getString("code");
    }
}
