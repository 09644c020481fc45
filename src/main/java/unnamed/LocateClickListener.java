/*
 * Locate-button handler that posts a LocateToggleTask to the map view's handler, so the toggle
 * itself runs on that handler's thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CListMapView;

public final class LocateClickListener
  implements View.OnClickListener
{
  final CListMapView mapView;

  public LocateClickListener(CListMapView mapView)
  {
    this.mapView = mapView;
  }

  @Override
  public final void onClick(View view)
  {
    CListMapView.getHandler(this.mapView).post(new LocateToggleTask(this));
  }
}
