package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CListGMapView;

/**
 * Shows or hides the map's panel on each click.
 */
public final class PanelClickListener
  implements View.OnClickListener
{
  private CListGMapView mapView;

  public PanelClickListener(CListGMapView paramCListGMapView)
  {
    this.mapView = paramCListGMapView;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.mapView.panel.toggle();
  }
}
