package unnamed;

import java.io.Serializable;

/**
 * A user as the account page shows him: the user, his fans, follows and topics, and the top and
 * bottom sections of entries (area H writes the full item).
 */
public final class DynamicItem implements Serializable {
    public ShopUser user;
    public SocialInfo fansInfo;
    public SocialInfo followInfo;
    public SocialInfo topicInfo;
    public ItemSection topSection;
    public ItemSection bottomSection;

    public DynamicItem(JsonNode node) {
        user = new ShopUser(node.getChild("user"));
        fansInfo = new SocialInfo(node.getChild("fansInfo"));
        followInfo = new SocialInfo(node.getChild("followInfo"));
        topicInfo = new SocialInfo(node.getChild("topicInfo"));
        topSection = new ItemSection(node.getChild("topSection"));
        bottomSection = new ItemSection(node.getChild("bottomSection"));
    }
}
