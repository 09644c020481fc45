/*
 * Runnable that opens an action group's first item. With two or more items, it also passes an
 * InnerItem menu over a new ActionGroup sharing the same item list. An empty group opens nothing.
 */
package unnamed;

import cn.zhui.client2910072.main;

public final class ItemsOpenRunnable implements Runnable {
    private ActionGroup group;
    private main activity;

    public ItemsOpenRunnable(main activity, ActionGroup group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public final void run() {
        if (group.items.size() > 1) {
            ActionGroup actionGroup = new ActionGroup();
            actionGroup.items = group.items;
            InnerItem menu = new InnerItem(true, actionGroup, null);
            ActionHelper.open(activity, (ActionItem) group.items.get(0), menu);
        } else if (group.items.size() == 1) {
            ActionHelper.open(activity, (ActionItem) group.items.get(0), null);
        }
    }
}
