/*
 * Sets up the Baidu map from the loaded articles. It centres and zooms the map, enables clicks and
 * zoom controls, builds a MapMarkerOverlay and adds its markers, refreshes the map, and attaches a
 * hidden title popup. The overlay constructor fills the view's overlay item list, so it has to run
 * before addItem reads that list.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client2910072.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapInitTask
  implements Runnable
{
  private CListMapView mapView;

  public MapInitTask(CListMapView mapView)
  {
    this.mapView = mapView;
  }

  @Override
  public final void run()
  {
    // centre on the first item with coordinates, in microdegrees; items without them get no marker
    GeoPoint center = null;
    // The loop stops at the first article whose latitude and longitude are both non-empty; for
    // example, latitude "39.5" becomes 39500000.
    for (int i = 0; (center == null) && (i < CListMapView.getData(this.mapView).articles.size()); i++)
    {
      ArticleItem.MapItem mapItem = ((ArticleItem)CListMapView.getData(this.mapView).articles.get(i)).detail.mapItem;
      if ((!mapItem.latitude.equals("")) && (!mapItem.longitude.equals("")))
        center = new GeoPoint((int)(1000000.0D * Double.parseDouble(mapItem.latitude)), (int)(Double.parseDouble(mapItem.longitude) * 1000000.0D));
    }
    // Zoom is always set; if no article has coordinates, the centre is left as it was.
    CListMapView.getController(this.mapView).setZoom(14);
    if (center != null)
      CListMapView.getController(this.mapView).setCenter(center);
    CListMapView.getController(this.mapView).enableClick(true);
    CListMapView.getMapView().setBuiltInZoomControls(true);
    Drawable marker = this.mapView.getResources().getDrawable(R.drawable.map_marker);
    // The drawable needs bounds to draw, so it gets its intrinsic size.
    marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
    CListMapView.setOverlay(this.mapView, new MapMarkerOverlay(this.mapView, marker, CListMapView.getData(this.mapView).articles, CListMapView.getMapView()));
    CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(this.mapView));
    CListMapView.getOverlay(this.mapView).addItem(CListMapView.getOverlayItems(this.mapView));
    CListMapView.getMapView().refresh();
    CListMapView.setPopupView(CListMapView.getHostActivity(this.mapView).getLayoutInflater().inflate(R.layout.map_popup, null));
    // -2 is WRAP_CONTENT for width and height; the popup starts with no point and mode 0, stays
    // hidden, and MapMarkerOverlay moves and shows it on a tap.
    CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(-2, -2, null, 0));
    CListMapView.getPopupView().setVisibility(View.GONE);
  }
}
