package unnamed;

/**
 * The card of a person on a person detail page: name, title, picture, code and note.
 */
public final class PersonInfo {
    public String name;
    public String title;
    public String imageUrl;
    public String code;
    public String note;

    /**
     * Each field is read from the node key of the same name, with no defaults.
     */
    public PersonInfo(JsonNode node) {
        name = node.getString("name");
        title = node.getString("title");
        imageUrl = node.getString("imageUrl");
        code = node.getString("code");
        note = node.getString("note");
    }
}
