/*
 * Baidu map overlay with one marker for each article that has coordinates. The constructor
 * converts each coordinate pair to microdegrees, appends an OverlayItem to the view's overlay item
 * list and records the article in shown, so marker indices and article positions stay aligned. A
 * first tap on a marker moves the popup to it and shows the title; a second tap on the same marker
 * runs that article's default action. Every map tap first hides the popup, then is passed to the
 * base class.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2910072.MapCardActivity;
import cn.zhui.client2910072.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapMarkerOverlay extends ItemizedOverlay
{
  private CListMapView mapView;
  private ArrayList<ArticleItem> items;
  // The articles with a marker, in the markers' order: a marker's index is an index here.
  private ArrayList<ArticleItem> shown = new ArrayList<ArticleItem>();
  /**
   * Indexed like items, not like markers: entries for articles without coordinates stay null.
   */
  private GeoPoint[] points;
  private TextView titleView;

  public MapMarkerOverlay(CListMapView mapView, Drawable marker, ArrayList<ArticleItem> items, MapView map)
  {
    super(marker, map);
    this.mapView = mapView;
    this.items = items;
    this.points = new GeoPoint[items.size()];
    for (int i = 0; i < this.points.length; i++)
    {
      // items without coordinates get no marker
      if ((!items.get(i).detail.mapItem.latitude.equals("")) && (!items.get(i).detail.mapItem.longitude.equals("")))
      {
        this.points[i] = new GeoPoint((int)(1000000.0D * Double.parseDouble(items.get(i).detail.mapItem.latitude)), (int)(Double.parseDouble(items.get(i).detail.mapItem.longitude) * 1000000.0D));
        CListMapView.getOverlayItems(mapView).add(new OverlayItem(this.points[i], "", ""));
        this.shown.add(items.get(i));
      }
    }
  }

  @Override
  protected final boolean onTap(int index)
  {
    // a second tap on the selected marker runs its action, a first tap shows the title popup
    if (CListMapView.getSelectedIndex(this.mapView) == index)
    {
      // The selected index is a marker index, so it indexes shown, not items.
      ArticleItem item = this.shown.get(CListMapView.getSelectedIndex(this.mapView));
      if ((item.actionItems != null) && (item.actionItems.size() > 0))
      {
        // Starts as the first action; the first one flagged isDefault replaces it. Example: flags
        // false, true, true select the second.
        ActionItem action = (ActionItem)item.actionItems.get(0);
        for (int i = 0; i < item.actionItems.size(); i++)
        {
          if (((ActionItem)item.actionItems.get(i)).isDefault)
          {
            action = (ActionItem)item.actionItems.get(i);
            break;
          }
        }
        if (action != null)
        {
          // Cleared before launching, so the next tap on this marker shows the popup again.
          CListMapView.setSelectedIndex(this.mapView, -1);
          // Type 16 opens MapCardActivity with the article's map data; other types go through
          // ActionHelper.open.
          if (action.type == 16)
          {
            Intent intent = new Intent(CListMapView.getHostActivity(this.mapView), MapCardActivity.class);
            intent.putExtra("isExtends", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle extras = new Bundle();
            extras.putSerializable("mapitem", item.detail.mapItem);
            intent.putExtras(extras);
            CListMapView.getHostActivity(this.mapView).startActivity(intent);
            return true;
          }
          ActionHelper.open(CListMapView.getHostActivity(this.mapView), action, null);
        }
        // An item with no actions skips this branch, and the tap still returns true at the end.
        return true;
      }
    }
    else
    {
      // The popup is anchored at the marker's point with mode 1, unlike the null point and mode 0
      // it was added with.
      GeoPoint point = CListMapView.getOverlayItems(this.mapView).get(index).getPoint();
      CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(-2, -2, point, 1));
      CListMapView.getPopupView().setVisibility(View.VISIBLE);
      this.titleView = ((TextView)CListMapView.getPopupView().findViewById(R.id.row_text));
      this.titleView.setText(this.shown.get(index).detail.mapItem.title);
      // Remembering the index lets the next tap on this marker reach the action branch.
      CListMapView.setSelectedIndex(this.mapView, index);
    }
    return true;
  }

  @Override
  public final boolean onTap(GeoPoint point, MapView map)
  {
    // Hidden before delegating, so a tap on a marker hides the popup and then shows it again at
    // that marker.
    CListMapView.getPopupView().setVisibility(View.GONE);
    return super.onTap(point, map);
  }
}
