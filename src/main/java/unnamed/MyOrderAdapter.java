package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.WeShopMyOrderView;

import java.util.ArrayList;

/**
 * Adapts a list of OrderGroup entries into rows for the my-orders view. Each row inflates
 * wsshop_my_order_item once and caches its child views in an OrderViewHolder tag. It then shows
 * the group's title, status, price and item count, plus the first item's image and name. Up to two
 * action buttons appear, bound to ReviewClickListener and ApplyClickListener, and a click on the
 * row goes to OrderClickListener. MyOrderLoadRunnable swaps items and calls notifyDataSetChanged
 * when later pages arrive.
 */
public final class MyOrderAdapter extends BaseListAdapter {
	final WeShopMyOrderView orderView;
	BaseActivity activity;
	/**
	 * Set by the constructor and later replaced by MyOrderLoadRunnable; getCount, getItem and
	 * getItemView all read it, so the rows shown always follow this field.
	 */
	ArrayList items = new ArrayList();
	private LayoutInflater inflater;

	public MyOrderAdapter(final WeShopMyOrderView view, BaseActivity activity,
			AdapterSource source, ArrayList items) {
		super(activity, source, items);
		this.orderView = view;
		this.activity = activity;
		// The "layout_inflater" system service is the activity's LayoutInflater.
		this.inflater = ((LayoutInflater) activity
				.getSystemService("layout_inflater"));
		this.items = items;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Row IDs are list positions, not order IDs.
		return position;
	}

	@Override
	public final View getItemView(int position, View view, ViewGroup viewgroup) {
		OrderGroup orderGroup = (OrderGroup) this.items.get(position);
		OrderViewHolder holder;
		// A group with no positive id or no items is not bound, and the passed view is returned
		// unchanged.
		if ((orderGroup != null) && (orderGroup.id > 0)
				&& (orderGroup.items != null) && (orderGroup.items.size() > 0)) {
			// A recycled view is reused only if it carries a holder tag; otherwise a new row is
			// inflated and tagged.
			if ((view != null) && (view.getTag() != null)) {
				holder = (OrderViewHolder) view.getTag();
			} else {
				holder = new OrderViewHolder(orderView);
				view = this.inflater
						.inflate(R.layout.wsshop_my_order_item, null);
				holder.titleText = (TextView) view
						.findViewById(R.id.wsmyorder_groupitem_title);
				holder.image = (ImageView) view
						.findViewById(R.id.wsmyorder_productitem_image);
				holder.statusText = (TextView) view
						.findViewById(R.id.wsmyorder_groupitem_status);
				holder.subtitleText = (TextView) view
						.findViewById(R.id.wsmyorder_groupitem_subtitle);
				holder.priceText = (TextView) view
						.findViewById(R.id.wsmyorder_productitem_price);
				holder.countText = (TextView) view
						.findViewById(R.id.wsmyorder_groupitem_count);
				holder.firstActionText = (TextView) view
						.findViewById(R.id.wsmyorder_groupitem_action_first);
				holder.secondActionText = (TextView) view
						.findViewById(R.id.wsmyorder_groupitem_action_second);
				view.setTag(holder);
			}
			holder.titleText.setText(orderGroup.title);
			// The image and subtitle come from the first OrderItem only, which the check above
			// ensures exists.
			String url = NetUtil.getImageUrl(activity,
					((OrderItem) orderGroup.items.get(0)).imageUrl, 0, 0);
			activity.imageLoader.loadImage(activity, url, holder.image, null, 0, 0,
					null, 0);
			holder.statusText.setText(orderGroup.status);
			holder.subtitleText
					.setText(((OrderItem) orderGroup.items.get(0)).name);
			holder.priceText.setText(orderGroup.priceInfo.format());
			// The # in the count template is replaced by the item count; e.g. a template "# items"
			// with 3 items gives "3 items".
			holder.countText.setText(activity.getString(R.string.wsshop_orderitem_count).replace("#", String.valueOf(orderGroup.items.size())));
			// The first button shows when there is at least one action and the second only with
			// two or more; hidden buttons use GONE so they take no space.
			if ((orderGroup.actions != null) && (orderGroup.actions.size() > 0)) {
				holder.firstActionText.setVisibility(View.VISIBLE);
				holder.firstActionText
						.setText(((ActionItem) orderGroup.actions.get(0)).title);
				// Listeners are created on each bind so they refer to the group now at this
				// position, not the one the recycled row showed before.
				holder.firstActionText
						.setOnClickListener(new ReviewClickListener(this,
								orderGroup));
			} else {
				holder.firstActionText.setVisibility(View.GONE);
			}
			if ((orderGroup.actions != null) && (orderGroup.actions.size() >= 2)) {
				holder.secondActionText.setVisibility(View.VISIBLE);
				holder.secondActionText
						.setText(((ActionItem) orderGroup.actions.get(1)).title);
				holder.secondActionText
						.setOnClickListener(new ApplyClickListener(this,
								orderGroup));
			} else {
				holder.secondActionText.setVisibility(View.GONE);
			}
			view.setOnClickListener(new OrderClickListener(this, orderGroup));
		}
		return view;
	}
}
