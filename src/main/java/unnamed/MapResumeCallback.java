/*
 * When called, resumes the MapView returned by CListMapView.getMapView; the constructor argument
 * is not kept.
 */
package unnamed;

import cn.zhui.client2910072.view.CListMapView;

public final class MapResumeCallback
  implements Callback
{
  public MapResumeCallback(CListMapView mapView)
  {
  }

  @Override
  public final void call()
  {
    CListMapView.getMapView().onResume();
  }
}
