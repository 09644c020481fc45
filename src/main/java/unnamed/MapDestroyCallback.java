/*
 * On destroy, stops the map view's location client if one exists, then destroys the MapView
 * returned by the no-argument CListMapView.getMapView.
 */
package unnamed;

import cn.zhui.client2910072.view.CListMapView;

public final class MapDestroyCallback
  implements DestroyListener
{
  private CListMapView mapView;

  public MapDestroyCallback(CListMapView mapView)
  {
    this.mapView = mapView;
  }

  @Override
  public final void onDestroy()
  {
    if (CListMapView.getLocationClient(this.mapView) != null)
      CListMapView.getLocationClient(this.mapView).stop();
    CListMapView.getMapView().destroy();
  }
}
