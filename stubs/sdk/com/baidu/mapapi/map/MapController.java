/* Stand-in for the Baidu Map SDK 2.x (com.baidu.mapapi), which cannot be had: only the members the app calls. */
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Moves and zooms the map; an animation ends at once, sending its message. */
public class MapController {
    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void setZoom(int zoom) {
        mapView.zoom = zoom;
    }

    public void setCenter(GeoPoint point) {
        mapView.center = point;
    }

    public void enableClick(boolean enable) {
    }

    public void animateTo(GeoPoint point, Message message) {
        mapView.center = point;
        if (message != null) {
            message.sendToTarget();
        }
    }
}
