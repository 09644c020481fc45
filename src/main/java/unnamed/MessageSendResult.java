package unnamed;

/**
 * The answer to a sent message: its status and the message as stored.
 */
public final class MessageSendResult {
    public ContentResult status;
    public ChatMessage chatMessage;

    public MessageSendResult(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        // The stored message is read from "message".
        chatMessage = new ChatMessage(node.getChild("message"));
    }
}
