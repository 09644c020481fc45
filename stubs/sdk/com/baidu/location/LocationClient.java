/* Stand-in for the Baidu Location SDK (com.baidu.location), which cannot be had: only the members the app calls. */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Locates the device. Started, a request reads the system's last known fix (which Robolectric's
 * location shadows can set) and hands it to the listeners.
 */
public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /**
     * Listeners run here, before returning; the SDK reports the fix later by callback.
     */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        Location fix = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (fix != null) {
            BDLocation location = new BDLocation(fix.getLatitude(), fix.getLongitude(), fix.getAccuracy(), fix.getBearing());
            for (BDLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
        }
        return 0;
    }
}
