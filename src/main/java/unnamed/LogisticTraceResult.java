package unnamed;

/**
 * The answer to a trace query: its status and the parcel's trace.
 */
public final class LogisticTraceResult {
    public ContentResult status;
    public LogisticTrace trace;

    public LogisticTraceResult(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        // The trace is parsed even when status reports failure.
        trace = new LogisticTrace(node.getChild("trace"));
    }
}
