package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A content or detail page: its status, title, HTML, the page's original address (empty for the
 * server's own pages) and the actions its "action:N" links run.
 */
public final class HtmlPageInfo implements Serializable {
    public ContentResult status;
    public String title;
    public String html;
    public String orgUrl;
    public ArrayList actionItems;

    public HtmlPageInfo(JsonNode node) {
        // Parsed from the "status" child; the other fields come from the top level.
        status = new ContentResult(node.getChild("status"));
        title = node.getString("title");
        html = node.getString("html");
        // Empty for the server's own pages, so its emptiness tells the two kinds apart.
        orgUrl = node.getString("orgUrl");
        actionItems = ActionItem.list(node, "actionItems");
    }
}
