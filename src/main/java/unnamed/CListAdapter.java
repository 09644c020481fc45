/*
 * Adapts a list of ActionItem objects to rows of a CListView, reusing inflated rows through a
 * CListViewHolder kept in each row's tag. Each row colors its title red when its index equals the
 * list view's current index, and black otherwise. It picks an icon from the item's type and
 * attaches a CListItemClickListener that carries the adapter and the item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.CListView;

import java.util.ArrayList;

public final class CListAdapter extends BaseAdapter {
	// ConstFields
	final CListView listView;
	// Fields
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Backing list, held by reference. getView casts its entries to ActionItem, and an entry may
	 * be null.
	 */
	private ArrayList items;

	// Constructors
	public CListAdapter(CListView cview, BaseActivity activity, ArrayList list) {
		listView = cview;
		this.activity = activity;
		this.items = list;
		inflater = (LayoutInflater) activity
				.getSystemService("layout_inflater");
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public final long getItemId(int index) {
		// Ids are just positions, so an id belongs to the row slot, not to the item.
		return index;
	}

	@Override
	public final View getView(int index, View view, ViewGroup group) {
		final ActionItem item = (ActionItem) items.get(index);
		if (item != null) {
			CListViewHolder holder;
			// A recycled row is reused only when it carries a holder tag. Rows made for null items
			// have no tag, so they are inflated afresh.
			if (view != null && view.getTag() != null) {
				holder = (CListViewHolder) view.getTag();
			} else {
				holder = new CListViewHolder(this);
				view = inflater.inflate(R.layout.small_list_item, null);
				holder.titleView = (TextView) view.findViewById(R.id.titleTextView);
				holder.iconView = (ImageView) view.findViewById(R.id.starImageView);
				view.setTag(holder);
			}
			// highlight the current item
			if (CListView.getCurrentIndex(listView) == index) {
				holder.titleView.setTextColor(listView.getResources().getColor(
						R.color.textRed));
			} else {
				holder.titleView.setTextColor(listView.getResources().getColor(
						R.color.textBlack));
			}
			// Icon type 10 and 11 pick an icon; any other type shows none.
			if (item.iconType == 10) {
				holder.iconView.setImageResource(R.drawable.cat_logo);
			} else if (item.iconType == 11) {
				holder.iconView.setImageResource(R.drawable.star_logo);
			} else {
				holder.iconView.setImageDrawable(null);
			}
			holder.titleView.setText(item.title);
			holder.titleView.setOnClickListener(new CListItemClickListener(this, item));
		} else {
			// A null item gets an empty row.
			view = new View(activity);
		}
		return view;
	}
}
