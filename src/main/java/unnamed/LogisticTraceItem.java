package unnamed;

/**
 * One entry of a trace: when ("yyyy-MM-dd HH:mm:ss"), what happened, and the day label the
 * screen gives it.
 */
public final class LogisticTraceItem {
    public String time;
    public String content;
    /**
     * Not read from the answer; stays "" until the screen assigns a label.
     */
    public String dateLabel = "";

    public LogisticTraceItem(JsonNode node) {
        time = node.getString("time");
        content = node.getString("content");
    }
}
