package unnamed;

/**
 * The action a share is about, as the share request names it: "ZID,ActionID,SourceID".
 */
public final class ActionHolder {
    private ActionItem item;

    public ActionHolder(ActionItem item) {
        this.item = item;
    }

    public String getValue() {
        // For example, zid 3, actionId 12 and sourceId "45" give "3,12,45".
        return item.zid + "," + item.actionId + "," + item.sourceId;
    }
}
