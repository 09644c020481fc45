/*
 * A Robolectric test that follows one path through the Google map screen. It forces the edition
 * string to "2" on the home activity, opens list 401 with displayType 10, and builds the activity
 * that the resulting intent names. On that activity it checks the starting camera position, the
 * marker info window, the panel toggle, the locate button with providers off and on, with and
 * without a fix, and the close button. The main looper is idled after each locate click so posted
 * work runs before the map state is checked.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import cn.zhui.client2910072.view.CListGMapView;
import unnamed.ActionHelper;
import unnamed.MarkerInfoAdapter;

@RunWith(RobolectricTestRunner.class)
public class GoogleMapTest extends AppTest {
    @Test
    public void googleMapShowsThePlacesWithPanelLocateAndClose() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Mode 0 equals Context.MODE_PRIVATE.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "demo-token").commit();
        // From the home, whose map edition setting reads "2" (Google maps), a displayType 10 list
        // action opens the Google map.
        final main home = StartupTest.startHome();
        final Resources res = home.getResources();
        // Replaces the activity's mResources field by reflection with a Resources subclass built
        // from the same assets, metrics and configuration; it answers "2" for R.string.edition
        // only and passes every other id to the real resources.
        ReflectionHelpers.setField(home, "mResources", new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.edition ? "2" : super.getString(id);
            }
        });
        ActionHelper.open(home, ListTest.action(1, 401, 10), null);
        // A one-element array lets the anonymous Condition store the intent it finds, because a
        // local captured by an inner class must be effectively final.
        final Intent[] open = new Intent[1];
        waitFor("the Google map screen", new Condition() {
            public boolean met() {
                open[0] = shadowOf(home).getNextStartedActivity();
                return open[0] != null;
            }
        });
        assertEquals(CListGMapView.class.getName(), open[0].getComponent().getClassName());
        // setup() takes the activity through create, start and resume with the intent that was
        // caught.
        CListGMapView activity = Robolectric.buildActivity(CListGMapView.class, open[0]).setup().get();
        GoogleMap map = CListGMapView.getMap(activity);
        // The camera starts at latitude 39.9042, checked within 1e-6.
        assertEquals(39.9042, map.getCameraTarget().latitude, 1e-6);
        // The info window adapter puts the marker's title into the row_text view.
        View info = new MarkerInfoAdapter(activity).getInfoWindow(map.addMarker(new MarkerOptions().title("Lake tea house")));
        assertEquals("Lake tea house", ((TextView) info.findViewById(R.id.row_text)).getText().toString());

        View panel = activity.findViewById(R.id.gmap_panel);
        // The panel button shows the panel; a touch on the frame's first child hides it again.
        activity.findViewById(R.id.gmap_panel_button).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        long t = SystemClock.uptimeMillis();
        ((android.view.ViewGroup) activity.findViewById(R.id.gmap_frame)).getChildAt(0)
                .dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.GONE, panel.getVisibility());

        // Location services off: locating on opens their settings.
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With both GPS and network turned off, no provider can give a position.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        View locate = activity.findViewById(R.id.gmap_locate);
        locate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first click still turns my-location on, and it also opens the system location
        // settings.
        assertTrue(map.isMyLocationEnabled());
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        // The second click turns locating off: my-location and the compass are off, and the button
        // shows the off drawable.
        locate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(map.isMyLocationEnabled());
        assertFalse(map.getUiSettings().isCompassEnabled());
        assertEquals(R.drawable.map_locate_off, shadowOf(locate.getBackground()).getCreatedFromResId());

        // With GPS on but no fix yet, locating turns on and the camera stays; with a fix, it goes there.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(map.isMyLocationEnabled());
        // With no fix, the camera stays at its starting latitude.
        assertEquals(39.9042, map.getCameraTarget().latitude, 1e-6);
        // This click turns locating off again, so the next click is a fresh turn-on that reads the
        // fix set below.
        locate.performClick();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5431);
        fix.setLongitude(114.0579);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        locate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the fix present, the camera moves to latitude 22.5431.
        assertEquals(new LatLng(22.5431, 114.0579).latitude, map.getCameraTarget().latitude, 1e-6);
        assertEquals(R.drawable.map_locate_on, shadowOf(locate.getBackground()).getCreatedFromResId());

        // The close button finishes the activity.
        activity.findViewById(R.id.gmap_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
