package unnamed;

/**
 * One page of a content view's own history: a server content page (its url and navId) or an
 * original page's address.
 */
public final class HistoryItem {
    public String url;
    /**
     * Starts as an empty string, not null; the constructor never sets it.
     */
    public String navId = "";
    public boolean isContent;
    public boolean isOrgUrl;

    public HistoryItem(String url, boolean isContent, boolean isOrgUrl) {
        this.url = url;
        this.isContent = isContent;
        this.isOrgUrl = isOrgUrl;
    }
}
