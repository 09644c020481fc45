package unnamed;

/**
 * The "load more" row at the end of a content list.
 */
public final class TextItem extends ContentItem {
    public TextItem(String text) {
        // Only the text is set; the other ContentItem fields keep their defaults.
        this.text = text;
    }
}
