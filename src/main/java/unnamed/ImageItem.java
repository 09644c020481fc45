package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture: a server one by its url, or a picked photo by its media id with its upload state.
 * Type 1 is a photo, 3 the "add photo" tile.
 */
public final class ImageItem implements Parcelable {
    public String url;
    /**
     * id starts empty and url starts null; a parcel round trip keeps whichever of them is null.
     */
    public String id = "";
    public int type;
    public int status;
    public int progress;
    public int failed;
    public int deletable;

    public ImageItem() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match createFromParcel exactly. A change to one side needs the
     * same change in the other.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(url);
        out.writeString(id);
        out.writeInt(type);
        out.writeInt(status);
        out.writeInt(progress);
        out.writeInt(failed);
        out.writeInt(deletable);
    }

    public static final Parcelable.Creator<ImageItem> CREATOR = new Parcelable.Creator<ImageItem>() {
        public ImageItem createFromParcel(Parcel in) {
            ImageItem item = new ImageItem();
            // Reads in the exact order writeToParcel writes.
            item.url = in.readString();
            item.id = in.readString();
            item.type = in.readInt();
            item.status = in.readInt();
            item.progress = in.readInt();
            item.failed = in.readInt();
            item.deletable = in.readInt();
            return item;
        }

        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
