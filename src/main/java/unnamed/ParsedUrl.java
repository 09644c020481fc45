package unnamed;

/**
 * A link from a web page, read as the app's own kind of link.
 */
public final class ParsedUrl {
    /**
     * Fields start non-null: type NONE and empty strings.
     */
    public UrlActionType actionType = UrlActionType.NONE;
    public String index = "";
    public boolean isOrgUrl;
    public boolean isContent;
    public String url = "";
    public String navId = "";
}
