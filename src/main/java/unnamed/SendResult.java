package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a chat's history, newest first, with the products its messages mention.
 */
public final class SendResult implements Serializable {
    public ContentResult status;
    /**
     * Messages and goods fill separate lists, each in the answer's order.
     */
    public ArrayList messages = new ArrayList();
    public ArrayList goods = new ArrayList();
    public Paging paging = new Paging();

    /** Where the page is in the whole history. */
    public static final class Paging implements Serializable {
        public int page;
        public int pageCount;
    }

    public SendResult(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        for (JsonNode child : node.getList("messages")) {
            messages.add(new ChatMessage(child));
        }
        for (JsonNode child : node.getList("goods")) {
            goods.add(new GoodsItem(child));
        }
        // Paging already exists from its field initializer, so only its two numbers are set here.
        paging.page = node.getChild("paging").getInt("page");
        paging.pageCount = node.getChild("paging").getInt("pageCount");
    }
}
