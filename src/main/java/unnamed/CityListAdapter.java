/*
 * Binds the city list of the selection screen to row views. Each row shows the city name and gets
 * new touch and click listeners for its position. The level read from WeShopSelectCityView decides
 * which leading rows are tinted as ancestor headers, matching the colours CityTouchListener
 * restores after a press.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * 城市列表适配器
 */
public final class CityListAdapter extends BaseAdapter {
    public CityListAdapter(WeShopSelectCityView cityView, Context context,
	    ArrayList cityList) {
	super();
	this.cityView = cityView;

	this.cities = cityList;
	this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }
    
    /**
     * Replaced by the constructor's list. CityClickListener and CityLoadRunnable read it by row
     * position, so it must stay in display order.
     */
    public ArrayList cities = new ArrayList();
    
    private LayoutInflater inflater;   
  
    final WeShopSelectCityView cityView;

    @Override
    public final int getCount() {
	return cities.size();
    }

    @Override
    public final Object getItem(int position) {
	return cities.get(position);
    }

    @Override
    public final long getItemId(int position) {
	return position;
    }

    @Override
    public final View getView(int position, View layout, ViewGroup parent) {
	final CityInfo item = (CityInfo) cities.get(position);
	if (item != null) {
	    CityViewHolder holder;
	    if (layout != null && layout.getTag() != null
		    && layout.getTag() instanceof CityViewHolder) {
		holder = (CityViewHolder) layout.getTag();
	    } else {
		holder = new CityViewHolder(this, (byte) 0);
		layout = inflater.inflate(R.layout.city_list_item,
			null);
		holder.nameText = (TextView) layout.findViewById(R.id.itemname);
		layout.setTag(holder);
	    }

	    if (!item.name.equals(""))
		holder.nameText.setText(item.name);
	    layout.setOnTouchListener(new CityTouchListener(this, position));
	    switch (WeShopSelectCityView.getLevel(cityView)) {
	    case 1:
	        if (position == 0) {
				layout.setBackgroundColor(Color
						.parseColor(WeShopSelectCityView.getActivity(cityView).getString(
								R.color.row_even)));
			} else {
				layout.setBackgroundColor(Color.WHITE);
			}
		break;
	    case 2:
	        if (position == 0) {
			    layout.setBackgroundColor(Color
					.parseColor(WeShopSelectCityView.getActivity(cityView).getString(
							R.color.row_even)));
			} else if (position == 1){
				// Swaps the alpha of an opaque colour string, so "#ffRRGGBB" becomes "#7fRRGGBB",
				// about half opacity, and the second ancestor row looks lighter than the first. A
				// string not starting with "#ff" is left unchanged.
				layout.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(cityView).getString(
				        R.color.row_even).replace("#ff", "#7f")));
			} else {
				layout.setBackgroundColor(Color.WHITE);
			}
		break;
	    default:
		layout.setBackgroundColor(Color.WHITE);
	    }
	    // Listeners are recreated on each bind because a recycled view may now show a different
	    // position.
	    layout.setOnClickListener(new CityClickListener(this, position));
	}
	return layout;

    }

}
