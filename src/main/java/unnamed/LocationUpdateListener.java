/*
 * Feeds location updates into the main activity and uses a fix, or a disabled provider, to start
 * the initial content load. That load starts only while no page data exists and content is not yet
 * loaded. The latest fix is stored on the activity and also written to ServerConfig.coordinates as
 * latitude,longitude text.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import cn.zhui.client2910072.main;

public final class LocationUpdateListener
  implements LocationListener
{
  public LocationUpdateListener(main activity)
  {
    this.activity = activity;
  }
  
  private main activity;

  public final void onLocationChanged(Location location)
  {
    main.setLastLocation(activity, location);
    // Example: a fix at latitude 31.2 and longitude 121.5 gives the string 31.2,121.5.
    ServerConfig.coordinates = main.getLastLocation(activity).getLatitude() + "," + main.getLastLocation(activity).getLongitude();
    if (main.getPageData(activity) == null)
    {
      NetUtil.logDebug("locationManager.removeUpdates");
      // Updates stop only after a fix from the network provider; fixes from other providers leave
      // this listener registered.
      if ("network".equals(location.getProvider())) {
        main.getLocationManager(activity).removeUpdates(this);
      }
      if (!main.isContentLoaded(activity))
      {
        NetUtil.logDebug("loadContent 3");
        // The loading flag is set before the load thread starts.
        main.setLoading(activity, true);
        new Thread(main.getLoadRunnable(activity)).start();
      }
    }
  }

  public final void onProviderDisabled(String provider)
  {
    if (main.getPageData(activity) == null) {
      if (!main.isContentLoaded(activity))
      {
        main.setLoading(activity, true);
        new Thread(main.getLoadRunnable(activity)).start();
      }
    }
  }

  public final void onProviderEnabled(String provider) {}

  public final void onStatusChanged(String provider, int status, Bundle extras)
  {
    // Values 0, 1 and 2 are LocationProvider's out-of-service, temporarily-unavailable and
    // available codes. Each logs a warning, and other values are ignored.
    switch (status)
    {
    case 2:
      NetUtil.logWarn("GPS", "当前GPS状态为可见状态");
      break;
    case 1:
      NetUtil.logWarn("GPS", "当前GPS状态为暂停服务状态");
      break;
    case 0:
      NetUtil.logWarn("GPS", "当前GPS状态为服务区外状态");
      break;
    default:
    }
  }
}
