/*
 * Stores the tapped action as the CListView's selected item, then asks the list to open its
 * selection with the adapter's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CListView;

final class CListItemClickListener implements View.OnClickListener {
	// Fields
	private ActionItem item;
	private CListAdapter adapter;

	// Constructors
	CListItemClickListener(CListAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		CListView.setSelectedItem(adapter.listView, item);
		CListView.openSelectedItem(adapter.listView, adapter.activity);
	}
}
