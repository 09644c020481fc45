/*
 * Writes the MapView's instance state into the supplied bundle when state is saved; the
 * constructor argument is not stored.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2910072.view.CListMapView;

public final class MapSaveStateCallback
  implements SaveStateListener
{
  public MapSaveStateCallback(CListMapView mapView)
  {
  }

  @Override
  public final void onSaveState(Bundle outState)
  {
    CListMapView.getMapView().onSaveInstanceState(outState);
  }
}
