package unnamed;

import java.util.ArrayList;

/**
 * The answer to a picture upload: the stored pictures (PicItem).
 */
public final class UploadResult {
    public ArrayList items = new ArrayList();

    public UploadResult(JsonNode node) {
        // No status is read, only the stored pictures.
        for (JsonNode child : node.getList("items")) {
            items.add(new PicItem(child));
        }
    }
}
