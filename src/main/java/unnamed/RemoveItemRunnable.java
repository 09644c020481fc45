/*
 * Removes the item held by owner.task.listener from its adapter's list, then updates the
 * CListView. If nothing is left it shows the empty hint, and otherwise it notifies the adapter of
 * the change. Because it touches views, it has to run on the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.CListView;

final class RemoveItemRunnable implements Runnable {
    private ListOwner owner;

    RemoveItemRunnable(ListOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.task.listener.adapter.items.remove(owner.task.listener.item);
        // When the last item is gone the list is hidden and the empty hint is shown with the "no
        // content" text.
        if (owner.task.listener.adapter.items.size() == 0) {
            CListView.getListView(owner.task.listener.adapter.listView).setVisibility(View.GONE);
            CListView.getEmptyView(owner.task.listener.adapter.listView).setVisibility(View.VISIBLE);
            ((TextView)owner.task.listener.adapter.listView.findViewById(R.id.tv_listhint))
                    .setText(owner.task.listener.adapter.activity.getResources()
                            .getString(R.string.nocontent));
        } else {
            // Notifying the adapter makes the list redraw without the removed row.
            CListView.getListAdapter(owner.task.listener.adapter.listView).notifyDataSetChanged();
        }
    }
}
