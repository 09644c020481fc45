package unnamed;

/**
 * The "more" row at the end of an article list.
 */
public final class LoadingItem extends ArticleItem {
    /**
     * Only text is set; every other ArticleItem field keeps its default.
     */
    public LoadingItem(String text) {
        this.text = text;
    }
}
