package unnamed;

/**
 * The counts of the user's orders in the five states the account page shows.
 */
public final class OrderCountResult {
    public ContentResult status;
    public int firstCount;
    public int secondCount;
    public int thirdCount;
    public int fourthCount;
    public int fifthCount;

    public OrderCountResult(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        // The five counts are read independently; nothing here sums or checks them.
        firstCount = node.getInt("firstCount");
        secondCount = node.getInt("secondCount");
        thirdCount = node.getInt("thirdCount");
        fourthCount = node.getInt("fourthCount");
        fifthCount = node.getInt("fifthCount");
    }
}
