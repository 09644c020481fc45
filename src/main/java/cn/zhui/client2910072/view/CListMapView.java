/*
 * Places a list's articles on a Baidu map, with a location overlay and a locate button. bind
 * creates the shared map manager on first use, builds the MapView, location client and overlay,
 * and gives the host activity lifecycle callbacks so the map follows resume, pause, save, restore
 * and destroy. Map setup then continues in MapInitTask, which is posted to run after bind returns.
 * The map view and popup are static, so they belong to the most recently bound instance, and
 * helper classes reach the rest through static accessors.
 */
package cn.zhui.client2910072.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import unnamed.CListMapPauseHelper;
import unnamed.CListMapRestoreHelper;
import unnamed.FavListResult;
import unnamed.LocateClickListener;
import unnamed.MapDestroyCallback;
import unnamed.MapGeneralListener;
import unnamed.MapInitTask;
import unnamed.MapLocationListener;
import unnamed.MapMarkerOverlay;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;

/**
 * A list's articles as markers on a Baidu map, with a title popup and a locate-me button.
 */
public class CListMapView extends RelativeLayout {
    /**
     * Shared by all instances and initialised once with the map key; later binds reuse it.
     */
    private static BMapManager mapManager;
    /**
     * Static and replaced on each bind, so getMapView returns the newest instance's map.
     */
    private static MapView mapView;
    /**
     * Static and changed only through setPopupView.
     */
    private static View popupView;
    private BaseActivity activity;
    private FavListResult data;
    private Handler handler;
    private MapController controller;
    private LocationClient locationClient;
    private LocationData locationData;
    private MyLocationOverlay locationOverlay;
    private MapMarkerOverlay overlay;
    private ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
    /**
     * Stays -1 while no marker is selected.
     */
    private int selectedIndex = -1;
    private boolean locating;
    private View locateButton;

    public CListMapView(Context context) {
        super(context);
    }

    /** Shows result's articles on the map in activity. */
    public void bind(BaseActivity activity, FavListResult result) {
        this.activity = activity;
        this.data = result;
        // The manager is created and initialised before the MapView below is built.
        if (mapManager == null) {
            mapManager = new BMapManager(activity.getApplicationContext());
            mapManager.init(activity.getString(R.string.map_key), new MapGeneralListener());
        }
        LayoutInflater.from(activity).inflate(R.layout.clist_map, this);
        // The map is built in code and added to the inflated map_frame, rather than declared in
        // the layout.
        mapView = new MapView(activity);
        ((FrameLayout) findViewById(R.id.map_frame)).addView(mapView);
        handler = new Handler();
        controller = mapView.getController();
        locationClient = new LocationClient(activity);
        // Fixes from locationClient go to MapLocationListener, which is given this view.
        locationClient.registerLocationListener(new MapLocationListener(this));
        locationData = new LocationData();
        locationOverlay = new MyLocationOverlay(mapView);
        mapView.getOverlays().add(locationOverlay);
        locateButton = findViewById(R.id.map_locate);
        // The button starts in its off state, matching locating, which is false until set.
        locateButton.setBackgroundResource(R.drawable.map_locate_off);
        locateButton.setOnClickListener(new LocateClickListener(this));
        // These five activity fields are overwritten, so callbacks that an earlier view set there
        // are replaced.
        activity.resumeCallback = new MapResumeCallback(this);
        activity.pauseHelper = new CListMapPauseHelper(this);
        activity.saveStateListener = new MapSaveStateCallback(this);
        activity.restoreHelper = new CListMapRestoreHelper(this);
        activity.destroyListener = new MapDestroyCallback(this);
        // Posted instead of run here, so the rest of the setup runs after bind returns, on the
        // handler's thread.
        handler.post(new MapInitTask(this));
    }

    public static MapView getMapView() { return mapView; }

    public static View getPopupView() { return popupView; }

    public static void setPopupView(View view) { popupView = view; }

    public static MapController getController(CListMapView v) { return v.controller; }

    public static FavListResult getData(CListMapView v) { return v.data; }

    public static Handler getHandler(CListMapView v) { return v.handler; }

    public static BaseActivity getHostActivity(CListMapView v) { return v.activity; }

    public static View getLocateButton(CListMapView v) { return v.locateButton; }

    public static LocationClient getLocationClient(CListMapView v) { return v.locationClient; }

    public static LocationData getLocationData(CListMapView v) { return v.locationData; }

    public static MyLocationOverlay getLocationOverlay(CListMapView v) { return v.locationOverlay; }

    public static MapMarkerOverlay getOverlay(CListMapView v) { return v.overlay; }

    public static void setOverlay(CListMapView v, MapMarkerOverlay overlay) { v.overlay = overlay; }

    public static ArrayList<OverlayItem> getOverlayItems(CListMapView v) { return v.overlayItems; }

    public static int getSelectedIndex(CListMapView v) { return v.selectedIndex; }

    public static void setSelectedIndex(CListMapView v, int index) { v.selectedIndex = index; }

    public static boolean isLocating(CListMapView v) { return v.locating; }

    public static void setLocating(CListMapView v, boolean locating) { v.locating = locating; }

    /** GPS on, Baidu coordinates, a fix every 5 seconds. */
    public static void initLocationOption(CListMapView v) {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll asks for latitude and longitude in Baidu's own coordinates. The scan span of 5000
        // is in milliseconds.
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        v.locationClient.setLocOption(option);
    }
}
