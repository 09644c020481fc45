/*
 * Receives fixes from the Baidu location client. Each fix is copied into the view's location data
 * (latitude, longitude, radius, direction), the location overlay is updated, the map refreshed and
 * the camera animated to the fix.
 */
package unnamed;

import cn.zhui.client2910072.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener
  implements BDLocationListener
{
  private CListMapView mapView;

  public MapLocationListener(CListMapView mapView)
  {
    this.mapView = mapView;
  }

  @Override
  public final void onReceiveLocation(BDLocation location)
  {
    // A null fix is ignored, so the overlay keeps its previous position.
    if (location != null)
    {
      CListMapView.getLocationData(this.mapView).latitude = location.getLatitude();
      CListMapView.getLocationData(this.mapView).longitude = location.getLongitude();
      CListMapView.getLocationData(this.mapView).accuracy = location.getRadius();
      CListMapView.getLocationData(this.mapView).direction = location.getDerect();
      CListMapView.getLocationOverlay(this.mapView).setData(CListMapView.getLocationData(this.mapView));
      CListMapView.getMapView().refresh();
      // The fix is converted to integer microdegrees, e.g. 30.5 becomes 30500000, and the
      // handler's message 1 is passed along with the animation.
      CListMapView.getController(this.mapView).animateTo(new GeoPoint((int)(1000000.0D * CListMapView.getLocationData(this.mapView).latitude), (int)(1000000.0D * CListMapView.getLocationData(this.mapView).longitude)), CListMapView.getHandler(this.mapView).obtainMessage(1));
    }
  }

  @Override
  public final void onReceivePoi(BDLocation location)
  {
  }
}
