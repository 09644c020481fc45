/*
 * Flips the map view's locating flag and applies the new state. Switching on starts the location
 * client if needed, sets its options, requests a fix, enables the compass and shows the "on"
 * button image. Switching off stops the client, disables the compass and shows the "off" image.
 */
package unnamed;

import cn.zhui.client2910072.view.CListMapView;

final class LocateToggleTask
  implements Runnable
{
  private LocateClickListener listener;

  LocateToggleTask(LocateClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    CListMapView.setLocating(this.listener.mapView, !CListMapView.isLocating(this.listener.mapView));
    if (CListMapView.isLocating(this.listener.mapView))
    {
      // Checking isStarted avoids starting a client that is already running; the stop path below
      // checks the same way.
      if (!CListMapView.getLocationClient(this.listener.mapView).isStarted())
        CListMapView.getLocationClient(this.listener.mapView).start();
      CListMapView.initLocationOption(this.listener.mapView);
      CListMapView.getLocationClient(this.listener.mapView).requestLocation();
      CListMapView.getLocationOverlay(this.listener.mapView).enableCompass();
      CListMapView.getLocateButton(this.listener.mapView).setBackgroundResource(R.drawable.map_locate_on);
      return;
    }
    if (CListMapView.getLocationClient(this.listener.mapView).isStarted())
      CListMapView.getLocationClient(this.listener.mapView).stop();
    CListMapView.getLocationOverlay(this.listener.mapView).disableCompass();
    CListMapView.getLocateButton(this.listener.mapView).setBackgroundResource(R.drawable.map_locate_off);
  }
}
