/*
 * Handles a tap on the map's button by posting a LocationToggleTask to the tapped view's queue;
 * the task gets this host and, through it, the map view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CListGMapView;

/**
 * The Google map's locate button: toggles locating.
 */
public final class MapHost implements View.OnClickListener {
    final CListGMapView mapView;

    public MapHost(CListGMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View v) {
        v.post(new LocationToggleTask(this));
    }
}
