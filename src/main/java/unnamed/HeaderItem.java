package unnamed;

/**
 * The "more" row at the end of a microblog's repost or comment list.
 */
public final class HeaderItem extends DetailSection {
    /**
     * Only headerText is set; other DetailSection fields keep their defaults.
     */
    public HeaderItem(String text) {
        headerText = text;
    }
}
