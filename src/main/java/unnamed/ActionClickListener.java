/*
 * Click handler that reloads the owning list from its first page, using the tapped item's id as
 * the action parameter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CListView;

final class ActionClickListener implements View.OnClickListener {
    private ListAdapter owner;
    private ContentItem item;

    ActionClickListener(ListAdapter owner, ContentItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {

        CListView.setPage(owner.listView, 1);
        CListView.getActionItem(owner.listView).actionParam = item.id;
        CListView.setRefreshing(owner.listView, true);
        CListView.resetList(owner.listView);
        // The page, the parameter and the refreshing flag are all set before the load runnable
        // starts on its own thread.
        new Thread(CListView.getLoadRunnable(owner.listView)).start();

    }
}
