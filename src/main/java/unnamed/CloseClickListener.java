package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CListGMapView;

/**
 * Closes the map screen when clicked.
 */
public final class CloseClickListener
  implements View.OnClickListener
{
  private CListGMapView mapView;

  public CloseClickListener(CListGMapView paramCListGMapView)
  {
    this.mapView = paramCListGMapView;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.mapView.finish();
  }
}
