package unnamed;

import java.io.Serializable;

/**
 * One action the server sends: what it shows (title, icon) and what it opens (type and its
 * parameters).
 */
public final class ActionItem implements Serializable {
    public int type;
    public String title = "";
    public String icon = "";
    public int zid;
    public int actionId;
    public String sourceId = "";
    public String actionParam = "";
    public String serverId = "";
    public boolean keepHistory;
    public int timeout;
    public int detailType;

    public ActionItem() {
    }

    public ActionItem(JsonNode node) {
        type = node.getInt("type");
        title = node.getString("title");
        icon = node.getString("icon");
        zid = node.getInt("zid");
        actionId = node.getInt("actionId");
        sourceId = node.getString("sourceId");
        actionParam = node.getString("actionParam");
        serverId = node.getString("serverId");
        keepHistory = node.getBoolean("keepHistory");
        timeout = node.getInt("timeout");
        detailType = node.getInt("detailType");
    }

    /** The actions of the array under name. */
    public static java.util.ArrayList list(JsonNode node, String name) {
        java.util.ArrayList items = new java.util.ArrayList();
        for (JsonNode child : node.getList(name)) {
            items.add(new ActionItem(child));
        }
        return items;
    }
}
