/*
 * Shows the status message of a list entry on the CListView reached through
 * owner.task.listener.adapter, using that adapter's activity.
 */
package unnamed;

import cn.zhui.client2910072.view.CListView;

final class ListRefreshRunnable implements Runnable {
    private ListOwner owner;
    private ListEntry data;

    ListRefreshRunnable(ListOwner owner, ListEntry data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        CListView.showMessage(owner.task.listener.adapter.listView, owner.task.listener.adapter.activity, data.status.message);
    }
}
