/*
 * A comment read field by field from a JSON node; its picture URLs become ImageItem objects, kept
 * in the order the node lists them.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One comment: who wrote it, what it says, its pictures, approvals and whether its reader may
 * delete it.
 */
public final class CommentItem implements Serializable {
    public long commentId;
    public long authorId;
    public long userId;
    public String avatarUrl;
    public String nickName;
    public int level;
    public String publishTime;
    public String content;
    public ArrayList images = new ArrayList();
    public boolean deletable;
    public int approvalCount;
    public boolean liked;

    public CommentItem(JsonNode node) {
        commentId = node.getLong("commentId");
        authorId = node.getLong("authorId");
        userId = node.getLong("userId");
        avatarUrl = node.getString("avatarUrl");
        nickName = node.getString("nickName");
        level = node.getInt("level");
        publishTime = node.getString("publishTime");
        content = node.getString("content");
        // Each URL gets its own ImageItem with only url set; an empty "images" list leaves images
        // empty.
        for (String url : node.getStrings("images")) {
            ImageItem image = new ImageItem();
            image.url = url;
            images.add(image);
        }
        // deletable, approvalCount and liked are taken as the node gives them; nothing here
        // recounts approvals or checks the reader.
        deletable = node.getBoolean("deletable");
        approvalCount = node.getInt("approvalCount");
        liked = node.getBoolean("liked");
    }
}
