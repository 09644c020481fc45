/*
 * Passes the result of a screen started with request code 60234 back through the city-selection
 * activity and then closes that activity.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2910072.view.WeShopSelectCityView;

/**
 * 城市选择结果返回通道实现
 * 
 */
public final class CitySelectActivityResultListener implements
		ActivityResultListener {

	private WeShopSelectCityView cityView;

	public CitySelectActivityResultListener(WeShopSelectCityView _cityView) {
		cityView = _cityView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Result 10000 forwards the returned Intent unchanged as this activity's own result before
		// finishing. Result 10001 finishes without setting a result, and any other code pair is
		// ignored.
		if (requestCode == 60234
				&& resultCode == 10000) {
			WeShopSelectCityView.getActivity(cityView).setResult(
					10000, data);
			WeShopSelectCityView.getActivity(cityView).finish();
		} else if (requestCode == 60234
				&& resultCode == 10001) {
			WeShopSelectCityView.getActivity(cityView).finish();
		}

	}
}
