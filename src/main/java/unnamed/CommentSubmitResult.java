package unnamed;

/**
 * The answer to a posted comment: its status and the comment as stored.
 */
public final class CommentSubmitResult {
    public ContentResult status;
    public CommentItem comment;

    public CommentSubmitResult(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        // The comment is parsed even when status reports failure.
        comment = new CommentItem(node.getChild("comment"));
    }
}
