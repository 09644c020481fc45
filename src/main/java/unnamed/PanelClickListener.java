/*
 * Click handler that toggles the Google map view's panel on each click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CListGMapView;

public final class PanelClickListener
  implements View.OnClickListener
{
  private CListGMapView mapView;

  public PanelClickListener(CListGMapView mapView)
  {
    this.mapView = mapView;
  }

  @Override
  public final void onClick(View v)
  {
    this.mapView.panel.toggle();
  }
}
