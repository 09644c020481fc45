/*
 * Handles a tap on a city row. Rows at positions below the current level are the ancestor cities
 * listed on top, and tapping them closes the screen. Other rows either drill one level deeper
 * through CityLoadRunnable or, at level 2 and above, return the chosen path to the calling
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client2910072.view.WeShopSelectCityView;

final class CityClickListener implements View.OnClickListener {
    final CityListAdapter adapter;

    final int position;

    CityClickListener(CityListAdapter cityListAdapter, int position) {
	this.adapter = cityListAdapter;
	this.position = position;
    }

    @Override
    public final void onClick(View view) {
	WeShopSelectCityView.getLoadingDialog(adapter.cityView).show();
	// 层级未满时加载下一级列表，否则返回选择结果
	if (position >= WeShopSelectCityView.getLevel(adapter.cityView)) {
	    if (WeShopSelectCityView.getLevel(adapter.cityView) < 2) {
	    	// The loader fetches on its own thread, posts its dialogs to the UI thread and dismisses
	    	// the loading dialog itself. The dismiss below runs straight away.
	    	new Thread(new CityLoadRunnable(this)).start();
	    } else {
	    	// Appends the tapped city so the returned path ends with it; result code 10000 marks a
	    	// finished choice.
	    	WeShopSelectCityView.getPreCities(adapter.cityView).add(adapter.cities.get(position));
		Intent selectCity = new Intent();
		Bundle data1 = new Bundle();
		data1.putParcelableArrayList("preCity",
				WeShopSelectCityView.getPreCities(adapter.cityView));
		selectCity.putExtras(data1);
		WeShopSelectCityView.getActivity(adapter.cityView).setResult(10000, selectCity);
		WeShopSelectCityView.getActivity(adapter.cityView).finish();
	    }
	} else if (position == 1) {
	    WeShopSelectCityView.getActivity(adapter.cityView).finish();
        } else if (position == 0) {
            // Only at level 2 does the top row report code 10001; position 1 can only be a header
            // row when the level is 2.
            if (WeShopSelectCityView.getLevel(adapter.cityView) == 2) {
                WeShopSelectCityView.getActivity(adapter.cityView).setResult(10001);
            }
            WeShopSelectCityView.getActivity(adapter.cityView).finish();
        }
	WeShopSelectCityView.getLoadingDialog(adapter.cityView).dismiss();
    }
}
