package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2910072.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Draws every marker's info window from one layout, inflated once and reused.
 */
public final class MarkerInfoAdapter
  implements GoogleMap.InfoWindowAdapter
{
  private final View infoView;

  public MarkerInfoAdapter(CListGMapView paramCListGMapView)
  {
    this.infoView = paramCListGMapView.getLayoutInflater().inflate(R.layout.map_popup, null);
  }

  @Override
  public final View getInfoWindow(Marker paramMarker)
  {
    View localView = this.infoView;
    String str = paramMarker.getTitle();
    TextView localTextView = (TextView)localView.findViewById(R.id.row_text);
    // A null title is shown as empty text, so the previous marker's title does not stay visible.
    if (str != null)
    {
      SpannableString localSpannableString = new SpannableString(str);
      // Opaque white, spanning the whole title.
      localSpannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, localSpannableString.length(), 0);
      localTextView.setText(localSpannableString);
    }
    else
    {
      localTextView.setText("");
    }
    return this.infoView;
  }

  @Override
  public final View getInfoContents(Marker paramMarker)
  {
    // Returning null is never reached, because getInfoWindow always returns a view first.
    return null;
  }
}
