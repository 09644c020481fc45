/*
 * Feeds a list view with the commodity items taken from a detail page. Each row shows a square
 * picture and a title, and tapping a row hands that item to a click listener. Rows are recycled
 * through a holder kept in the view's tag, so findViewById runs only when a new row is inflated.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class CommodityListAdapter extends BaseAdapter 

{
    /**
     * List obtained from the detail page at construction; each entry is cast to SameCommodity in
     * getView.
     */
    private ArrayList items;
    private LayoutInflater mInflater;
    BaseActivity activity;

		public CommodityListAdapter(CommodityDetailPageView view, BaseActivity activity) {
			this.activity = activity;
			mInflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.items = CommodityDetailPageView.getCommodityItems(view);
		}
		
		@Override
		public final int getCount() {
			return items.size();
		}

		@Override
		public final Object getItem(int arg0) {
			return items.get(arg0);
		}

		@Override
		public final long getItemId(int arg0) {
			// Every row reports id 0, so ids cannot tell rows apart.
			return 0;
		}

		@Override
		public final View getView(int position, View view, ViewGroup parrent) {
			SameCommodity item =(SameCommodity) items.get(position);
			if(item != null)
			{
				CommodityViewHolder holder;
				// A recycled row is reused only if it carries a holder tag; otherwise a fresh row
				// is inflated and gets its holder attached.
				if(view != null && view.getTag() != null)
				{
					holder = (CommodityViewHolder) view.getTag(); 
				}
				else
				{
					holder = new CommodityViewHolder(this, (byte) 0);
					view = mInflater.inflate(R.layout.commodity_list_item, null);
					holder.imageView = (ImageView) view.findViewById(R.id.ci_image);
					holder.titleView = (TextView) view.findViewById(R.id.ci_title);

					view.setTag(holder);
				}
				
				// Empty image URLs or titles show the default image or no title.
				if(!item.imageUrl.equals(""))
				{
					// The value from DensityUtil.dipToPx for 96 serves as both width and height,
					// so the picture is requested and shown square.
					int width = DensityUtil.dipToPx(activity, 96);
					activity.imageLoader.loadImage(activity
								  , NetUtil.getImageUrl(activity, item.imageUrl, width, width)
								  , holder.imageView
								  , activity.defaultImage, width, width, null, 0);
				}
				else
				{
					holder.imageView.setImageBitmap(activity.defaultImage);
				}
				if(!item.title.equals(""))
				{
					holder.titleView.setText(item.title);
				}
				else
				{
					holder.titleView.setText("");
				}

				// A new listener is set on every bind, so a recycled row opens the item now shown
				// in it rather than the one it held before.
				view.setOnClickListener(new CommodityItemClickListener(this, item));
			}

			// When the item is null, the incoming view is returned as it came in.
			return view;
		}
}
