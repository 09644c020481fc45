package unnamed;

import java.util.ArrayList;

/**
 * The server's catalog answer: the choices of a dependent spinner.
 */
public final class SpinnerResponse {
    public ContentResult result;
    public ArrayList options = new ArrayList();

    public SpinnerResponse(JsonNode node) {
        // The field is named result, but it is read from the "status" child.
        result = new ContentResult(node.getChild("status"));
        for (JsonNode child : node.getList("options")) {
            options.add(new SpinnerOption(child));
        }
    }
}
