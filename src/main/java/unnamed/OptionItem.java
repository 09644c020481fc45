/*
 * One option-list row: display text plus an action type that OptionListAdapter uses both to pick
 * the click handler and as the item id.
 */
package unnamed;

import cn.zhui.client2910072.OptionListActivity;

public final class OptionItem {
    String text;
    int actionType;

    public OptionItem(OptionListActivity activity2, String text,
            int actionType) {
        this.text = "";
        this.actionType = 0;
        this.text = text;
        this.actionType = actionType;
    }
}
