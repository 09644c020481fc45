package unnamed;

import java.io.Serializable;

/**
 * New content the server announces: its text and the action it opens.
 */
public final class AlarmInfo implements Serializable {
    public int scid;
    public int softId;
    public long newLastId;
    public String newContent;
    public int zhuiType;
    public int zhuiId;

    /**
     * Keys are capitalised as the push message writes them, such as "SCID" and "NewLastID".
     */
    public AlarmInfo(JsonNode node) {
        scid = node.getInt("SCID");
        softId = node.getInt("SoftID");
        // The only id read as a long. The others are ints.
        newLastId = node.getLong("NewLastID");
        newContent = node.getString("NewContent");
        zhuiType = node.getInt("ZhuiType");
        zhuiId = node.getInt("ZhuiID");
    }
}
