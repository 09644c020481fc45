/*
 * Map screen that reads a list result from the intent extra "ListInfo" and lists each article's
 * map title in a side panel. It places a marker for each article that has both coordinates. The
 * panel toggle, close and locate buttons are given listener objects that receive this activity.
 * Static accessors expose the map, the location client, the locate button and the locating flag.
 * The location client is connected in onCreate and disconnected in onDestroy.
 */
package cn.zhui.client2910072.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import cn.zhui.client2910072.R;
import unnamed.ArticleItem;
import unnamed.CloseClickListener;
import unnamed.FavListResult;
import unnamed.MapHost;
import unnamed.MarkerInfoAdapter;
import unnamed.PanelClickListener;
import unnamed.PanelTouchListener;
import unnamed.ViewerControls;

/**
 * A list ("ListInfo") on a full-screen Google map: a marker per article with coordinates, a panel
 * of the articles, a locate toggle and close.
 */
public class CListGMapView extends Activity {
    public ViewerControls panel;
    private GoogleMap map;
    private LocationClient locationClient;
    private View locateButton;
    private boolean locating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gmap);
        // The extra must be present and must be a FavListResult; otherwise the cast fails or the
        // loop below hits a null list.
        FavListResult list = (FavListResult) getIntent().getSerializableExtra("ListInfo");
        MapView mapView = new MapView(this);
        ((FrameLayout) findViewById(R.id.gmap_frame)).addView(mapView);
        map = mapView.getMap();
        map.setInfoWindowAdapter(new MarkerInfoAdapter(this));
        LinearLayout rows = (LinearLayout) findViewById(R.id.gmap_panel);
        // Every article adds a panel row, even when it gets no marker.
        for (int i = 0; i < list.articles.size(); i++) {
            ArticleItem.MapItem place = ((ArticleItem) list.articles.get(i)).detail.mapItem;
            TextView row = new TextView(this);
            row.setText(place.title);
            rows.addView(row);
            // Both strings must be non-empty to place a marker. A non-numeric value makes
            // parseDouble throw NumberFormatException.
            if (!place.latitude.equals("") && !place.longitude.equals("")) {
                LatLng point = new LatLng(Double.parseDouble(place.latitude), Double.parseDouble(place.longitude));
                map.addMarker(new MarkerOptions().position(point).title(place.title));
                // The camera moves to this point at zoom 14 only when getCameraTarget returns
                // null.
                if (map.getCameraTarget() == null) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 14.0F));
                }
            }
        }
        // Wrapped only after the loop, so it holds every row.
        panel = new ViewerControls(rows);
        mapView.setOnTouchListener(new PanelTouchListener(this));
        findViewById(R.id.gmap_panel_button).setOnClickListener(new PanelClickListener(this));
        findViewById(R.id.gmap_close).setOnClickListener(new CloseClickListener(this));
        locateButton = findViewById(R.id.gmap_locate);
        // Starts with the off icon, which matches the default false value of locating.
        locateButton.setBackgroundResource(R.drawable.map_locate_off);
        locateButton.setOnClickListener(new MapHost(this));
        // Connected here and disconnected in onDestroy, so the client lives exactly as long as the
        // activity.
        locationClient = new LocationClient(this);
        locationClient.connect();
    }

    @Override
    protected void onDestroy() {
        locationClient.disconnect();
        super.onDestroy();
    }

    public static GoogleMap getMap(CListGMapView v) { return v.map; }

    public static LocationClient getLocationClient(CListGMapView v) { return v.locationClient; }

    public static View getLocateButton(CListGMapView v) { return v.locateButton; }

    public static boolean isLocating(CListGMapView v) { return v.locating; }

    public static void setLocating(CListGMapView v, boolean locating) { v.locating = locating; }

    /** Whether GPS or network location is on. */
    public static boolean isLocationServiceEnabled(Context ctx) {
        LocationManager locations = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        // True when either provider is enabled; false only when both GPS and network are off.
        return locations.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locations.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
