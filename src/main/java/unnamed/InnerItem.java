package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The menu that travels with an opened action: the actions of its group, or a content text.
 */
public final class InnerItem implements Serializable {
    public boolean isMenu;
    public ArrayList items = new ArrayList();
    public String content;

    public InnerItem(boolean isMenu, ActionGroup group, String content) {
        this.isMenu = isMenu;
        if (group != null) {
            // The group's list is shared, not copied, so a change to either list shows in both.
            items = group.items;
        }
        this.content = content;
    }
}
