package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One album of the device: its photos' media ids after a first slot for the camera tile, and
 * which of them are picked.
 */
public final class AlbumItem implements Serializable {
    public String key;
    public String title;
    /**
     * Both lists start empty. There is no constructor, so whoever builds the album fills them.
     */
    public ArrayList imageUrls = new ArrayList();
    public ArrayList selected = new ArrayList();
}
