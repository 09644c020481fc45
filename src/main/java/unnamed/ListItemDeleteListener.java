/*
 * Handles clicks on a list row by first opening the row's action. Then, for action id 402, or
 * display mode 1 with type 4, it removes the row's article from the list view's items and rebuilds
 * the adapter from the remaining items.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CListView;

final class ListItemDeleteListener implements View.OnClickListener {
	// Fields
	private CListItemAdapter owner;
	private ActionItem item;
	private ArticleItem subItem;

	// Constructors
	ListItemDeleteListener(CListItemAdapter listAdapter,
			ActionItem actionItem, ArticleItem subItem) {
		owner = listAdapter;
		item = actionItem;
		this.subItem = subItem;
	}

	@Override
	public final void onClick(View view) {
		ActionHelper.open(owner.activity, item, null);
		if (item.actionId == 402
				|| (item.displayMode == 1 && item.type == 4)) {
			/* remove from list data. */
			CListView.getItems(owner.listView).remove(subItem);
			/* refresh list. */
			CListView.getListView(owner.listView).setAdapter(new CListItemAdapter(owner.listView, owner.activity, CListView.getListInfo(owner.listView), CListView.getItems(owner.listView)));
		}
	}
}
