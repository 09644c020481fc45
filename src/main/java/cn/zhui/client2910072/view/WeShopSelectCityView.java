/*
 * Shows one level of the region picker as a list and keeps the activity, level, earlier picks and
 * loading dialog for helper classes. bind must run before any accessor is useful: it stores that
 * state, installs a result listener on the activity and fills the list with an adapter built from
 * the result's cities.
 */
package cn.zhui.client2910072.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import unnamed.CityListAdapter;
import unnamed.CityListResult;
import unnamed.CitySelectActivityResultListener;
import unnamed.LoadingDialog;

/**
 * One level of the region picker (0 province, 1 city, 2 district), under the picks so far.
 */
public class WeShopSelectCityView extends LinearLayout {
    private BaseActivity activity;
    private int level;
    /**
     * Regions already picked at the levels above this one; after bind it is never null.
     */
    private ArrayList preCities;
    private LoadingDialog loadingDialog;

    public WeShopSelectCityView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.weshop_select_city, this);
    }

    /** Shows the regions of result at level, under the picks preCity. */
    public void bind(BaseActivity activity, CityListResult result, int level, ArrayList preCity) {
        this.activity = activity;
        this.level = level;
        // A null argument becomes an empty list, so getPreCities callers need no null check.
        preCities = preCity != null ? preCity : new ArrayList();
        loadingDialog = LoadingDialog.create(activity);
        // This replaces the activity's earlier result listener with one tied to this level's view.
        activity.activityResultListener = new CitySelectActivityResultListener(this);
        ((ListView) findViewById(R.id.city_list)).setAdapter(new CityListAdapter(this, activity, result.cities));
    }

    public static BaseActivity getActivity(WeShopSelectCityView v) { return v.activity; }
    public static int getLevel(WeShopSelectCityView v) { return v.level; }
    public static ArrayList getPreCities(WeShopSelectCityView v) { return v.preCities; }
    public static LoadingDialog getLoadingDialog(WeShopSelectCityView v) { return v.loadingDialog; }
}
