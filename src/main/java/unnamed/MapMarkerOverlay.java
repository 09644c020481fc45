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

/**
 * Shows one marker per article with coordinates. A first tap shows the title popup, and a second
 * tap runs the action.
 */
public final class MapMarkerOverlay extends ItemizedOverlay
{
  private CListMapView mapView;
  private ArrayList<ArticleItem> items;
  // The articles with a marker, in the markers' order: a marker's index is an index here.
  private ArrayList<ArticleItem> shown = new ArrayList<ArticleItem>();
  private GeoPoint[] points;
  private TextView titleView;

  public MapMarkerOverlay(CListMapView paramCListMapView, Drawable paramDrawable, ArrayList<ArticleItem> paramArrayList, MapView paramMapView)
  {
    super(paramDrawable, paramMapView);
    this.mapView = paramCListMapView;
    this.items = paramArrayList;
    // points has one slot per article, but items with no coordinates leave a null slot and add no
    // overlay item.
    this.points = new GeoPoint[paramArrayList.size()];
    for (int i = 0; i < this.points.length; i++)
    {
      // items without coordinates get no marker
      if ((!((ArticleItem)paramArrayList.get(i)).detail.mapItem.latitude.equals("")) && (!((ArticleItem)paramArrayList.get(i)).detail.mapItem.longitude.equals("")))
      {
        this.points[i] = new GeoPoint((int)(1000000.0D * Double.parseDouble(((ArticleItem)paramArrayList.get(i)).detail.mapItem.latitude)), (int)(Double.parseDouble(((ArticleItem)paramArrayList.get(i)).detail.mapItem.longitude) * 1000000.0D));
        CListMapView.getOverlayItems(paramCListMapView).add(new OverlayItem(this.points[i], "", ""));
        this.shown.add(paramArrayList.get(i));
      }
    }
  }

  @Override
  protected final boolean onTap(int paramInt)
  {
    // a second tap on the selected marker runs its action, a first tap shows the title popup
    if (CListMapView.getSelectedIndex(this.mapView) == paramInt)
    {
      ArticleItem localArticleItem = (ArticleItem)this.shown.get(CListMapView.getSelectedIndex(this.mapView));
      if ((localArticleItem.actionItems != null) && (localArticleItem.actionItems.size() > 0))
      {
        ActionItem localActionItem = (ActionItem)localArticleItem.actionItems.get(0);
        for (int i = 0; i < localArticleItem.actionItems.size(); i++)
        {
          if (((ActionItem)localArticleItem.actionItems.get(i)).isDefault)
          {
            localActionItem = (ActionItem)localArticleItem.actionItems.get(i);
            break;
          }
        }
        if (localActionItem != null)
        {
          // Clearing the selection means the next tap on this marker shows the popup again.
          CListMapView.setSelectedIndex(this.mapView, -1);
          // Type 16 opens the map card screen for this item instead of the generic action.
          if (localActionItem.type == 16)
          {
            Intent localIntent = new Intent(CListMapView.getHostActivity(this.mapView), MapCardActivity.class);
            localIntent.putExtra("isExtends", true);
            // The new-task flag lets the map card screen start outside the current task.
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle localBundle = new Bundle();
            localBundle.putSerializable("mapitem", localArticleItem.detail.mapItem);
            localIntent.putExtras(localBundle);
            CListMapView.getHostActivity(this.mapView).startActivity(localIntent);
            return true;
          }
          ActionHelper.open(CListMapView.getHostActivity(this.mapView), localActionItem, null);
        }
        // A marker whose article has no actions does nothing on the second tap and falls through
        // to the return below.
        return true;
      }
    }
    else
    {
      GeoPoint localGeoPoint = ((OverlayItem)CListMapView.getOverlayItems(this.mapView).get(paramInt)).getPoint();
      CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(-2, -2, localGeoPoint, 1));
      CListMapView.getPopupView().setVisibility(View.VISIBLE);
      this.titleView = ((TextView)CListMapView.getPopupView().findViewById(R.id.row_text));
      this.titleView.setText(((ArticleItem)this.shown.get(paramInt)).detail.mapItem.title);
      CListMapView.setSelectedIndex(this.mapView, paramInt);
    }
    return true;
  }

  @Override
  public final boolean onTap(GeoPoint paramGeoPoint, MapView paramMapView)
  {
    // A tap elsewhere on the map hides the popup but leaves the selection, so tapping the same
    // marker again runs its action.
    CListMapView.getPopupView().setVisibility(View.GONE);
    return super.onTap(paramGeoPoint, paramMapView);
  }
}
