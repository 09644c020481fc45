/*
 * Checks the map form of a list and the map card it leads to. Before each test, the home runs list
 * action 401 with display type 10, a BaseActivity is built from the started intent and kept with
 * its controller, and the CListMapView inside it is found. Idling the main looper then runs work
 * posted during setup. One test taps markers by reflection and follows the popup, the default
 * action and the card. The other toggles locating against a set GPS fix and ends the activity's
 * lifecycle to see locating stop.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2910072.view.CListMapView;
import unnamed.ActionItem;
import unnamed.FavListResult;
import unnamed.HttpClient;
import unnamed.ActionHelper;
import unnamed.MapGeneralListener;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class MapTest extends AppTest {
    /**
     * Kept so that a test can drive the activity through pause, stop and destroy.
     */
    private ActivityController<BaseActivity> controller;
    private BaseActivity activity;
    private CListMapView map;

    @Before
    public void openMap() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "demo-token").commit();
        // From the home, a list action of displayType 10 opens as a map (ListOpenTask, BaseActivity).
        final main home = StartupTest.startHome();
        ActionHelper.open(home, ListTest.action(1, 401, 10), null);
        final Intent[] open = new Intent[1];
        waitFor("the map screen", new Condition() {
            public boolean met() {
                open[0] = shadowOf(home).getNextStartedActivity();
                return open[0] != null;
            }
        });
        controller = Robolectric.buildActivity(BaseActivity.class, open[0]).setup();
        activity = controller.get();
        map = ListTest.find(activity, CListMapView.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void markersShowTheirTitleAndRunTheirAction() throws Exception {
        MapView mapView = CListMapView.getMapView();
        // The first article has no coordinates: the map centres on the next, and it has no marker.
        GeoPoint center = mapView.getMapCenter();
        // Latitudes are in millionths of a degree, so 39904200 is 39.9042 degrees. That is the
        // second article's point, because the first article has none.
        assertEquals(39904200, center.getLatitudeE6());
        assertEquals(14, mapView.getZoomLevel());
        // Two markers, one for each article that has coordinates.
        assertEquals(2, CListMapView.getOverlay(map).size());

        View popup = CListMapView.getPopupView();
        assertEquals(View.GONE, popup.getVisibility());
        // The first tap on a marker only shows the popup with the marker's title.
        tapMarker(1);
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals("Hill tea garden", ((TextView) popup.findViewById(R.id.row_text)).getText().toString());
        // A tap elsewhere hides the popup; the same marker again runs its default action.
        CListMapView.getOverlay(map).onTap(new GeoPoint(0, 0), mapView);
        assertEquals(View.GONE, popup.getVisibility());
        tapMarker(1);
        // The started screen carries action 301, the default action of marker 1.
        Intent guide = ContentPageTest.nextStarted(activity);
        assertEquals(301, ((ActionItem) guide.getSerializableExtra("ActionItem")).actionId);

        // A type 16 action opens the map card.
        tapMarker(0);
        // As with marker 1, the first tap on marker 0 shows its popup and the second tap runs its
        // action.
        tapMarker(0);
        Intent cardIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapCardActivity.class.getName(), cardIntent.getComponent().getClassName());
        // MapCardActivity is built from the intent because started activities are not launched
        // here; the card's name also becomes the screen title.
        MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, cardIntent).setup().get();
        assertEquals("Lake tea house", ((TextView) card.findViewById(R.id.card_name)).getText().toString());
        assertEquals("Tea and cakes all day.", ((TextView) card.findViewById(R.id.card_introduction)).getText().toString());
        assertEquals("Ms Li", ((TextView) card.findViewById(R.id.card_contact)).getText().toString());
        assertEquals("Lake tea house", ((TextView) card.findViewById(R.id.base_title)).getText().toString());
        // The phone row opens the dialler with ACTION_DIAL and a tel: URI rather than placing a
        // call.
        card.findViewById(R.id.card_phone_wrapper).performClick();
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-5550123", dial.getDataString());
    }

    private void tapMarker(int index) throws Exception {
        // onTap(int) is looked up with getDeclaredMethod, which finds only methods the overlay's
        // own class declares. setAccessible lets the test call it even if it is not public.
        java.lang.reflect.Method onTap = CListMapView.getOverlay(map).getClass().getDeclaredMethod("onTap", int.class);
        onTap.setAccessible(true);
        onTap.invoke(CListMapView.getOverlay(map), index);
    }

    @Test
    public void locateTogglesAndFollowsTheFix() throws Exception {
        // The location permission is granted and a last known GPS fix at 31.2304, 121.4737 is set
        // before the locate button is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        View locate = CListMapView.getLocateButton(map);
        locate.performClick();
        // Idling the looper delivers the fix, and the map then centres on it: 31.2304 degrees is
        // 31230400 in millionths.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CListMapView.isLocating(map));
        assertTrue(CListMapView.getLocationClient(map).isStarted());
        assertTrue(CListMapView.getLocationOverlay(map).isCompassEnable());
        // The button state is read from the drawable resource its background was created from.
        assertEquals(R.drawable.map_locate_on, shadowOf(locate.getBackground()).getCreatedFromResId());
        assertEquals(31230400, CListMapView.getMapView().getMapCenter().getLatitudeE6());

        locate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(CListMapView.getLocationClient(map).isStarted());
        assertEquals(R.drawable.map_locate_off, shadowOf(locate.getBackground()).getCreatedFromResId());

        // The map engine's network error shows the network message; the activity's end stops locating.
        new MapGeneralListener().onGetNetworkState(2);
        assertEquals(activity.getString(R.string.networkerror), ShadowToast.getTextOfLatestToast());
        // Locating is turned on again before the lifecycle runs to destroy, so the last check
        // shows that the activity's end, not the button, stops the client.
        locate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().saveInstanceState(new Bundle()).stop().destroy();
        assertFalse(CListMapView.getLocationClient(map).isStarted());
    }
}
