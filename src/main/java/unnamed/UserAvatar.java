package unnamed;

import java.io.Serializable;

/**
 * A user who favourited an item: their avatar, their id and the item.
 */
public final class UserAvatar implements Serializable {
    public String avatarUrl;
    public long uid;
    public long itemId;

    public UserAvatar(JsonNode node) {
        avatarUrl = node.getString("avatarUrl");
        // Both ids are longs here, unlike ShopUser's int uid.
        uid = node.getLong("uid");
        itemId = node.getLong("itemId");
    }
}
