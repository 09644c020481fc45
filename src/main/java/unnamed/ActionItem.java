/*
 * Holds one server-sent action, parsed field by field from a JsonNode. ActionHelper.run reads type
 * to choose a loader and the other fields as that loader's parameters. String fields default to ""
 * so an action built with the no-argument constructor, as ActionHelper.openAction does, never
 * carries null strings.
 */
package unnamed;

import java.io.Serializable;

/**
 * One action the server sends: what it shows (title, icon) and what it opens (type and its
 * parameters).
 */
public final class ActionItem implements Serializable {
    /**
     * Matched against the ActionHelper.TYPE_ constants in ActionHelper.run; a value with no case
     * there does nothing.
     */
    public int type;
    public String title = "";
    public String icon = "";
    /**
     * Joined with actionId and sourceId by ActionHolder into "ZID,ActionID,SourceID".
     */
    public int zid;
    public int actionId;
    public String sourceId = "";
    /**
     * The address for HTML-mode, PhoneGap and media actions, passed through NetUtil.getImageUrl
     * first.
     */
    public String actionParam = "";
    public String serverId = "";
    public boolean keepHistory;
    public int displayType;
    public String moduleId = "";
    /**
     * ActionTextListAdapter shows a cat icon for 10, a star for 11 and no icon otherwise.
     */
    public int iconType;
    public int displayMode;
    public boolean hidden;
    public boolean isDefault;
    /**
     * The web action opens this address, or sourceId when this is empty.
     */
    public String content = "";
    public java.util.ArrayList payTypeList = new java.util.ArrayList();
    public boolean isComment;
    /** Set once the parameters an order's action needs are added. */
    public boolean paramsReady;
    public int uiControl;
    public int detailType;
    public int timeout;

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
        displayType = node.getInt("displayType");
        moduleId = node.getString("moduleId");
        iconType = node.getInt("iconType");
        displayMode = node.getInt("displayMode");
        hidden = node.getBoolean("hidden");
        isDefault = node.getBoolean("isDefault");
        content = node.getString("content");
        // Elements are ActionItem objects, since list wraps each child in one.
        payTypeList = list(node, "payTypeList");
        isComment = node.getBoolean("isComment");
        uiControl = node.getInt("uiControl");
        detailType = node.getInt("detailType");
        timeout = node.getInt("timeout");
    }

    /** The actions of the array under name. */
    public static java.util.ArrayList list(JsonNode node, String name) {
        // A fresh list per call, so the caller may change it freely.
        java.util.ArrayList items = new java.util.ArrayList();
        for (JsonNode child : node.getList(name)) {
            items.add(new ActionItem(child));
        }
        return items;
    }
}
