/*
 * On a tap, ends the list's refresh state, hides the tapped view's tip and time texts, prepares a
 * load-more and runs the list's load runnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.CListView;

final class ListMoreClickListener implements View.OnClickListener {
    private ListAdapter owner;

    ListMoreClickListener(ListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        CListView.setRefreshing(owner.listView, false);
        v.findViewById(R.id.tv_tippopmenu).setVisibility(View.GONE);
        v.findViewById(R.id.tv_crlisttime).setVisibility(View.GONE);
        CListView.prepareLoadMore(owner.listView);
        // A fresh thread per tap keeps loading off the UI thread.
        new Thread(CListView.getLoadRunnable(owner.listView)).start();
    }
}
