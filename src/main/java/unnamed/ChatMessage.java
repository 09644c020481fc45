package unnamed;

import java.io.Serializable;

/**
 * One message of a chat; id 0 is the "load more" row, goodsId the product it mentions (0: none).
 */
public final class ChatMessage implements Serializable {
    public long id;
    public boolean incoming;
    public String avatarUrl;
    public String content;
    public String time;
    public long goodsId;

    /**
     * A default message has id 0, so it serves as the "load more" row.
     */
    public ChatMessage() {
    }

    public ChatMessage(JsonNode node) {
        id = node.getLong("id");
        incoming = node.getBoolean("incoming");
        avatarUrl = node.getString("avatarUrl");
        content = node.getString("content");
        time = node.getString("time");
        goodsId = node.getLong("goodsId");
    }
}
