/*
 * A region record built from a JSON node or from a Parcel, so it can pass between screens as a
 * Parcelable; it is also Serializable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One region: a province, city or district.
 */
public final class CityInfo implements Parcelable, Serializable {
    public int id;
    public String name = "";

    public CityInfo(JsonNode node) {
        id = node.getInt("id");
        name = node.getString("name");
    }

    CityInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, then name; the Parcel constructor reads them back in that same order, so the two
     * methods must change together.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(name);
    }

    public static final Parcelable.Creator<CityInfo> CREATOR = new Parcelable.Creator<CityInfo>() {
        public CityInfo createFromParcel(Parcel in) {
            return new CityInfo(in);
        }

        public CityInfo[] newArray(int size) {
            return new CityInfo[size];
        }
    };
}
