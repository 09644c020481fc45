package unnamed;

import java.util.ArrayList;

/**
 * The home page's content: its actions and action groups.
 */
public final class PageData {
    public ContentResult status;
    public ArrayList items;
    /**
     * Starts empty and gains entries only in the constructor.
     */
    public ArrayList groups = new ArrayList();
    public boolean hideAccount;
    /** The home's web page; empty when the home is not a page. */
    public String webUrl;
    /** The home's module page; null when the home is not one. */
    public ModulePage moduleInfo;
    /** The server's notice: its id, date, text and link. */
    public String notifyId;
    public String notifyDate;
    public String notifyMessage;
    public String notifyUrl;
    /** The app's mode (26: the VIP home), the count of what is new for the user, and the sources
     * of the shop's order and shipping lists. */
    public int appMode;
    public int badgeCount;
    public String orderSourceId;
    public String shippingSourceId;

    public PageData(JsonNode node) {
        status = new ContentResult(node.getChild("status"));
        // items comes from ActionItem.list, while groups is built here from ActionGroup.
        items = ActionItem.list(node, "items");
        for (JsonNode child : node.getList("groups")) {
            groups.add(new ActionGroup(child));
        }
        hideAccount = node.getBoolean("hideAccount");
        webUrl = node.getString("webUrl");
        moduleInfo = node.has("moduleInfo") ? new ModulePage(node.getChild("moduleInfo")) : null;
        // All four notice fields come from the one notice child; its message and url keys differ
        // from the field names.
        notifyId = node.getChild("notice").getString("notifyId");
        notifyDate = node.getChild("notice").getString("notifyDate");
        notifyMessage = node.getChild("notice").getString("message");
        notifyUrl = node.getChild("notice").getString("url");
        appMode = node.getInt("appMode");
        badgeCount = node.getInt("badgeCount");
        orderSourceId = node.getString("orderSourceId");
        shippingSourceId = node.getString("shippingSourceId");
    }
}
