/*
 * Runs the first action of a list item and, for some actions, takes the item out of the owning
 * list and rebuilds its adapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CListView;

final class ActionItemClickListener implements View.OnClickListener {
    private ListAdapter owner;
    private ContentItem item;

    ActionItemClickListener(ListAdapter owner, ContentItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // ListAdapter attaches this listener only when the item has exactly one action, so get(0)
        // is always present.
        ActionHelper.open(owner.activity,
                (ActionItem) item.actions.get(0), null);
        // The item is removed when the first action's id is 402, or when the item's type is 4 and
        // that action's display mode is 1. Other actions leave the list as it is.
        if (((ActionItem) item.actions.get(0)).actionId == 402 ||
                (item.type == 4 && ((ActionItem) item.actions.get(0)).displayMode == 1)) {
            CListView.getItems(owner.listView).remove(item);

            // A new ListAdapter is built over the same source and item list instead of notifying
            // the old one.
            CListView.getListView(owner.listView).setAdapter(
                    new ListAdapter(owner.listView, owner.activity,
                            CListView.getAdapterSource(owner.listView)
                            , CListView.getItems(owner.listView))
            );
        }
    }
}
