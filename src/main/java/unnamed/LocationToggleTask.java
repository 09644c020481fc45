/*
 * Toggles my-location mode on the Google map view reached through a MapHost. Turning it off
 * disables the location layer and compass, shows the "off" button and clears the flag. Turning it
 * on enables both, shows the "on" button and sets the flag. It then either opens the system
 * location settings when location service is off, or moves the camera to the last known fix.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2910072.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class LocationToggleTask
  implements Runnable
{
  private MapHost host;

  LocationToggleTask(MapHost host)
  {
    this.host = host;
  }

  @Override
  public final void run()
  {
    if (CListGMapView.isLocating(this.host.mapView))
    {
      CListGMapView.getMap(this.host.mapView).setMyLocationEnabled(false);
      CListGMapView.getLocateButton(this.host.mapView).setBackgroundResource(R.drawable.map_locate_off);
      CListGMapView.getMap(this.host.mapView).getUiSettings().setCompassEnabled(false);
      CListGMapView.setLocating(this.host.mapView, false);
    }
    else
    {
      CListGMapView.getMap(this.host.mapView).setMyLocationEnabled(true);
      CListGMapView.getLocateButton(this.host.mapView).setBackgroundResource(R.drawable.map_locate_on);
      CListGMapView.getMap(this.host.mapView).getUiSettings().setCompassEnabled(true);
      CListGMapView.setLocating(this.host.mapView, true);
      // The locating flag is already set at this point, so it reads as on even when the user is
      // sent to the settings screen.
      if (!CListGMapView.isLocationServiceEnabled(this.host.mapView))
      {
        // location services are off: open the system settings
        this.host.mapView.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
      }
      else if ((CListGMapView.getLocationClient(this.host.mapView) != null) && (CListGMapView.getLocationClient(this.host.mapView).isConnected()) && (CListGMapView.getLocationClient(this.host.mapView).getLastLocation() != null))
      {
        // Zooms to level 14 around the last known fix; with no fix yet the camera stays.
        CListGMapView.getMap(this.host.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CListGMapView.getLocationClient(this.host.mapView).getLastLocation().getLatitude(), CListGMapView.getLocationClient(this.host.mapView).getLastLocation().getLongitude()), 14.0F));
      }
    }
  }
}
