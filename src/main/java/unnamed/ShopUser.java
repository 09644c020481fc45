package unnamed;

import java.io.Serializable;

/**
 * A shop user: id, name and avatar.
 */
public final class ShopUser implements Serializable {
    public int uid;
    public String name;
    public String avatarUrl;

    public ShopUser(JsonNode node) {
        // uid is an int here, while UserAvatar reads its uid as a long.
        uid = node.getInt("uid");
        name = node.getString("name");
        avatarUrl = node.getString("avatarUrl");
    }
}
