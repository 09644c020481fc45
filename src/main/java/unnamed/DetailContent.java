/*
 * Reads a microblog detail page from JSON text. Each part is built only when its key is present
 * and is null otherwise, so callers must check before use.
 */
package unnamed;

/**
 * A microblog detail page as the page's html (JSON text) describes it.
 */
public final class DetailContent {
    public DetailSection mainSection;
    public RelativeList repostList;
    public RelativeList commentList;
    public ActionItem favoriteItem;
    public ActionItem replyItem;

    DetailContent(JsonNode node) {
        mainSection = node.has("mainSection") ? new DetailSection(node.getChild("mainSection")) : null;
        repostList = node.has("repostList") ? new RelativeList(node.getChild("repostList")) : null;
        commentList = node.has("commentList") ? new RelativeList(node.getChild("commentList")) : null;
        favoriteItem = CommodityInfo.action(node, "favoriteItem");
        replyItem = CommodityInfo.action(node, "replyItem");
    }

    /**
     * Failures of JsonNode.parse reach the caller as IOException.
     */
    public static DetailContent parse(String html) throws java.io.IOException {
        return new DetailContent(JsonNode.parse(html));
    }
}
