/*
 * Any touch on the watched view hides the map view's panel; returning false leaves the event to
 * the view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2910072.view.CListGMapView;

public final class PanelTouchListener
  implements View.OnTouchListener
{
  private CListGMapView mapView;

  public PanelTouchListener(CListGMapView mapView)
  {
    this.mapView = mapView;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event)
  {
    this.mapView.panel.hide();
    return false;
  }
}
