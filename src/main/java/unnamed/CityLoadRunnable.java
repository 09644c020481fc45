/*
 * Runs the network half of drilling into a city, reading the tapped city through the
 * CityClickListener it holds. Each dialog it builds is posted to the city view so that it appears
 * on the UI thread. The shared preCities list of WeShopSelectCityView is pushed before the launch
 * and popped after it, so this screen's path ends unchanged.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * Fetches the child cities of the tapped row on a worker thread, then opens the next level or
 * shows an error dialog on the UI thread.
 */
final class CityLoadRunnable implements Runnable {
    private CityClickListener listener;

    CityLoadRunnable(CityClickListener listener) {
	this.listener = listener;
    }

    @Override
    public final void run() {
	CityListResult result;
	try {
	    result = NetUtil.getCityList(WeShopSelectCityView.getActivity(listener.adapter.cityView), ((CityInfo) listener.adapter.cities
		    .get(listener.position)).id);
	    if (!result.status.success) {
		final String message = result.status.message;
		listener.adapter.cityView.post(new Runnable() {
		    public void run() {
			new AlertDialog.Builder(WeShopSelectCityView.getActivity(listener.adapter.cityView)).setIcon(
				R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(
				message).setNeutralButton(R.string.close,
				new CityErrorDialogListener(CityLoadRunnable.this)).show();
		    }
		});
	    } else if (result.hasChildren) {
		WeShopSelectCityView.getPreCities(listener.adapter.cityView).add(listener.adapter.cities.get(listener.position));
		Intent city = new Intent(WeShopSelectCityView.getActivity(listener.adapter.cityView), BaseActivity.class);
		Bundle data = new Bundle();
		// Prepends the ancestor path so the next screen lists it first, as header rows at
		// positions below its level. For example, at level 1 the path [A] plus tapped B gives [A,
		// B, children...] and level 2.
		result.cities.addAll(0, WeShopSelectCityView.getPreCities(listener.adapter.cityView));
		data.putSerializable("cityListInfo", result);
		data.putInt("level", WeShopSelectCityView.getLevel(listener.adapter.cityView) + 1);
		// Cloned because the pop below would otherwise also shorten the list stored in the bundle
		// before the activity is started.
		data.putParcelableArrayList("preCity",
			(ArrayList) WeShopSelectCityView.getPreCities(listener.adapter.cityView).clone());
		WeShopSelectCityView.getPreCities(listener.adapter.cityView).remove(WeShopSelectCityView.getPreCities(listener.adapter.cityView)
			.size() - 1);
		city.putExtras(data);
		ActionItem selectCityActionItem = new ActionItem();
		selectCityActionItem.type = 200005;
		city.putExtra("ActionItem", selectCityActionItem);
		WeShopSelectCityView.getActivity(listener.adapter.cityView).startActivityForResult(city, 60234);
	    } else {
		listener.adapter.cityView.post(new Runnable() {
		    public void run() {
			new AlertDialog.Builder(WeShopSelectCityView.getActivity(listener.adapter.cityView)).setIcon(
				R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(
				R.string.city_no_children).setNeutralButton(R.string.close,
				new NoChildCityDialogListener(CityLoadRunnable.this)).show();
		    }
		});
	    }
	    // Dismissed on each path that does not throw; the catch below covers failures of the
	    // request or of parsing.
	    WeShopSelectCityView.getLoadingDialog(listener.adapter.cityView).dismiss();
	} catch (Exception ex) {
	    WeShopSelectCityView.getLoadingDialog(listener.adapter.cityView).dismiss();
	    ex.printStackTrace();
	}
    }
}
