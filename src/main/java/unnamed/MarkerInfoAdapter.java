/*
 * Google Maps info-window adapter that reuses one inflated popup view for every marker, filling
 * its text row with the marker's title in white.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2910072.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class MarkerInfoAdapter
  implements GoogleMap.InfoWindowAdapter
{
  private final View infoView;

  public MarkerInfoAdapter(CListGMapView mapView)
  {
    this.infoView = mapView.getLayoutInflater().inflate(R.layout.map_popup, null);
  }

  @Override
  public final View getInfoWindow(Marker marker)
  {
    String title = marker.getTitle();
    TextView titleView = (TextView)this.infoView.findViewById(R.id.row_text);
    // A null title clears the text, so a title from a previous marker does not linger in the
    // reused view.
    if (title != null)
    {
      SpannableString text = new SpannableString(title);
      // Opaque white, spanning the whole title.
      text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), 0);
      titleView.setText(text);
    }
    else
    {
      titleView.setText("");
    }
    return this.infoView;
  }

  @Override
  public final View getInfoContents(Marker marker)
  {
    // Not consulted in practice: getInfoWindow always returns a view, and the map then skips this
    // method.
    return null;
  }
}
