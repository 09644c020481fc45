/*
 * Shows products two per row. Each entry is a pair with a left item and an optional right item,
 * bound to one layout whose holder is kept in the row's tag. Each image's height is set to half
 * the screen width less 15 dp, and the image is requested at that size in both dimensions. Tapping
 * a cell opens its item's action and sets the personal center's reload flag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.WeShopPersonalCenterView;

import java.util.ArrayList;

public final class PersonalCenterPairAdapter extends BaseAdapter {
	final WeShopPersonalCenterView view;
	/**
	 * Holds PersonalCenterPairItem entries; the data updater assigns a rebuilt pair list here and
	 * then calls notifyDataSetChanged.
	 */
	ArrayList items = new ArrayList();
	BaseActivity activity;
	private LayoutInflater inflater;

	public PersonalCenterPairAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(this.activity);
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
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null;

		PersonalCenterItem itemLeft = ((PersonalCenterPairItem) items.get(position)).left;
		PersonalCenterItem itemRight = ((PersonalCenterPairItem) items.get(position)).right;

		PersonalCenterPairViewHolder holder = null;
		// A new row inflates the pair layout with a null parent and caches its eight child views
		// in a holder tag; a recycled row reuses that holder.
		if (convertView == null) {
			holder = new PersonalCenterPairViewHolder(this.view);
			
			view = this.inflater.inflate(R.layout.personal_center_pair_item, null);
			holder.leftLayout = (LinearLayout) view.findViewById(R.id.llLeft);
			holder.leftImage = (ImageView) view.findViewById(R.id.ivLeft);
			holder.leftTitle = (TextView) view.findViewById(R.id.tvLeftTitle);
			holder.leftPrice = (TextView) view.findViewById(R.id.tvLeftPrice);
			holder.rightLayout = (LinearLayout) view.findViewById(R.id.llRight);
			holder.rightImage = (ImageView) view.findViewById(R.id.ivRight);
			holder.rightTitle = (TextView) view.findViewById(R.id.tvRightTitle);
			holder.rightPrice = (TextView) view.findViewById(R.id.tvRightPrice);
			view.setTag(holder);
		}
		else {
			view = convertView;
			holder = (PersonalCenterPairViewHolder) convertView.getTag();
		}

		if (itemLeft == null) return null;

		// 图片高度设为半个屏幕宽度减去间距
		LinearLayout.LayoutParams leftImageParams = (LinearLayout.LayoutParams) holder.leftImage.getLayoutParams();
		// If the screen is 1080 px wide and 15 dp converts to 45 px, the height is (1080 - 45) / 2
		// = 517 after integer division.
		leftImageParams.height = (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15)) / 2;
		holder.leftImage.setLayoutParams(leftImageParams);

		// Only the left item's first image is loaded, with the same half-width size for the URL
		// and for the load target.
		activity.imageLoader.loadImage(activity, NetUtil.getImageUrl(activity, (String) itemLeft.images.get(0), (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15)) / 2), holder.leftImage, null, (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15)) / 2, null, 0);
		holder.leftTitle.setText(itemLeft.title);
		holder.leftPrice.setText(itemLeft.price.getDisplayText());

		// A new listener per bind makes the cell open the item shown now, not the one from the
		// row's earlier use.
		holder.leftLayout.setOnClickListener(new PersonalCenterPairLeftClickListener(this, itemLeft));

		// INVISIBLE rather than GONE keeps the empty right cell's space, so the left cell keeps
		// its place in the row.
		if (itemRight == null) {
			holder.rightLayout.setVisibility(View.INVISIBLE);
		}
		else {
			// A recycled row may have had its right cell hidden, so visibility is set back to
			// VISIBLE before binding.
			holder.rightLayout.setVisibility(View.VISIBLE);

			// 图片高度设为半个屏幕宽度减去间距
			LinearLayout.LayoutParams rightImageParams = (LinearLayout.LayoutParams) holder.rightImage.getLayoutParams();
			rightImageParams.height = (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15)) / 2;
			holder.rightImage.setLayoutParams(rightImageParams);

			activity.imageLoader.loadImage(activity, NetUtil.getImageUrl(activity, (String) itemRight.images.get(0), (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15)) / 2), holder.rightImage, null, (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15)) / 2, null, 0);
			holder.rightTitle.setText(itemRight.title);
			holder.rightPrice.setText(itemRight.price.getDisplayText());

			holder.rightLayout.setOnClickListener(new PersonalCenterPairRightClickListener(this, itemRight));
		}

		return view;
	}
}
