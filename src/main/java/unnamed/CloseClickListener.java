/*
 * Closes the CListGMapView passed in at construction by calling its finish method whenever the
 * listened view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CListGMapView;

public final class CloseClickListener
  implements View.OnClickListener
{
  private CListGMapView mapView;

  public CloseClickListener(CListGMapView mapView)
  {
    this.mapView = mapView;
  }

  @Override
  public final void onClick(View v)
  {
    this.mapView.finish();
  }
}
