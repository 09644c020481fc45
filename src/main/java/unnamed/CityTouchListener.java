/*
 * Gives a city row press feedback: the pressed colour on finger down, then on any other action
 * except move it restores the level-dependent background that CityListAdapter.getView sets. It
 * returns false, so the event is not consumed and the row's click listener still fires.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2910072.view.WeShopSelectCityView;

final class CityTouchListener implements View.OnTouchListener {
    private CityListAdapter adapter;
    private int position;

    CityTouchListener(CityListAdapter cityListAdapter, int position) {
	this.adapter = cityListAdapter;
	this.position = position;
    }

    @Override
    public final boolean onTouch(View layout, MotionEvent event) {
	if (event.getAction() == MotionEvent.ACTION_DOWN) {
	    layout.setBackgroundColor(layout.getResources().getColor(
		    R.color.row_selected));
	} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

	} else {
	    // Must stay in step with the colour switch in CityListAdapter.getView, or a row changes
	    // colour after a press; at level 2, row 1 uses the row_even colour with alpha 0x7f.
	    switch (WeShopSelectCityView.getLevel(adapter.cityView)) {
	    case 1:
	        if (position == 0) {
				layout.setBackgroundColor(Color
						.parseColor(WeShopSelectCityView.getActivity(adapter.cityView).getString(
								R.color.row_even)));
			} else {
				layout.setBackgroundColor(Color.WHITE);
			}
		break;
	    case 2:
	        if (position == 0) {
			    layout.setBackgroundColor(Color
					.parseColor(WeShopSelectCityView.getActivity(adapter.cityView).getString(
							R.color.row_even)));
			} else if (position == 1){
				layout.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.cityView).getString(
				        R.color.row_even).replace("#ff", "#7f")));
			} else {
				layout.setBackgroundColor(Color.WHITE);
			}
		break;
	    default:
		layout.setBackgroundColor(Color.WHITE);
	    }
	}
	return false;
    }
}
