package unnamed;

/**
 * An answer with a header (whether the request went through) and its outcome.
 */
public final class HttpResponseWrapper {
    public Header header;
    public boolean success;

    public HttpResponseWrapper(JsonNode node) {
        // A missing header object reads as an empty node, so ok is then false.
        header = new Header(node.getChild("header"));
        success = node.getBoolean("success");
    }

    /** Whether the request went through. */
    public static final class Header {
        public boolean ok;

        Header(JsonNode node) {
            ok = node.getBoolean("ok");
        }
    }
}
