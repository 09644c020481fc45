/*
 * Holds one receiver address as read from JSON, with province, city and district ids and a default
 * flag. Being Serializable, it can travel in a Bundle or Intent.
 */
package unnamed;

import java.io.Serializable;

/**
 * One receiver address of the user.
 */
public final class ReceiverInfo implements Serializable {
    public int id;
    /**
     * The string fields start empty, so an instance from the no-argument constructor has no null
     * text.
     */
    public String receiverName = "";
    public String mobileNumber = "";
    public String phoneNumber = "";
    public String areaCode = "";
    public String phoneExt = "";
    public String postCode = "";
    public String address = "";
    public String fullAddress = "";
    public int provinceId;
    public int cityId;
    public int districtId;
    public boolean isDefault;

    /**
     * Leaves id and the three region ids at 0 and isDefault false.
     */
    public ReceiverInfo() {
    }

    /**
     * Every field is overwritten with whatever the node returns for its key.
     */
    public ReceiverInfo(JsonNode node) {
        id = node.getInt("id");
        receiverName = node.getString("receiverName");
        mobileNumber = node.getString("mobileNumber");
        phoneNumber = node.getString("phoneNumber");
        areaCode = node.getString("areaCode");
        phoneExt = node.getString("phoneExt");
        postCode = node.getString("postCode");
        address = node.getString("address");
        fullAddress = node.getString("fullAddress");
        provinceId = node.getInt("provinceId");
        cityId = node.getInt("cityId");
        districtId = node.getInt("districtId");
        isDefault = node.getBoolean("isDefault");
    }
}
