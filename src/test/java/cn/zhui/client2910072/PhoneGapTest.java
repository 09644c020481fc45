/*
 * Tests the splash shown in front of a web app and the three ways it ends: its timer running out,
 * a touch, or a tap on its icon. open() starts home and builds an action item for the web app's
 * path, with an InnerItem group whose first entry is a module page. It then builds the PhoneGap
 * activity from the intent home started and waits until the splash icon's latch is released. Each
 * test ends in waitForPage, which requires the web view's last loaded URL to end with the app's
 * path, so no page loads until the splash has gone.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.ActionGroup;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.InnerItem;

/** A PhoneGap web app behind its splash, opened by its action. */
@RunWith(RobolectricTestRunner.class)
public class PhoneGapTest extends AppTest {
    /** Opens the web app from the started app, as its action does, and waits for the splash's icon. */
    static PhoneGap open() throws Exception {
        Activity home = StartupTest.startHome();
        ActionItem item = new ActionItem();
        item.type = 73;
        // The action's parameter is the web app's path, and waitForPage later expects the loaded
        // URL to end with it.
        item.actionParam = "/webapp/index.html";
        ActionGroup group = new ActionGroup();
        // The group's first item is a module page, which the icon-tap test expects the icon to
        // open.
        group.items.add(ModulePageTest.modulePage("Guide", "guide"));
        ActionHelper.open(home, item, new InnerItem(true, group, null));
        // The activity home started is the web app screen, built with its own intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        final PhoneGap a = Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
        waitFor("the splash icon", new Condition() {
            public boolean met() {
                // The icon latch is static on PhoneGap; a count of zero means the splash icon has
                // been shown, which starts the splash's time.
                return PhoneGap.getIconLatch().getCount() == 0;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static void waitForPage(final PhoneGap a) throws Exception {
        waitFor("the page", new Condition() {
            public boolean met() {
                return shadowOf(PhoneGap.getWebView(a)).getLastLoadedUrl() != null;
            }
        });
        assertTrue(shadowOf(PhoneGap.getWebView(a)).getLastLoadedUrl().endsWith("/webapp/index.html"));
    }

    @Test
    public void splashShowsUntilItsTimeThenThePageLoads() throws Exception {
        PhoneGap a = open();
        final View splash = PhoneGap.getSplashView(a);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(a.getResources().getColor(R.color.splash_background), ((ColorDrawable) splash.getBackground()).getColor());
        assertTrue(PhoneGap.getIconView(a).getDrawable() != null);
        // While the splash is up, the web view has loaded nothing.
        assertNull(shadowOf(PhoneGap.getWebView(a)).getLastLoadedUrl());
        // Its time, then its second of fading out; the time starts once the icon is shown.
        waitFor("the splash to go", new Condition() {
            public boolean met() {
                // Each check advances five seconds of main-looper time, so the splash's timer and
                // fade run without waiting in real time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                return splash.getVisibility() == View.GONE;
            }
        });
        waitForPage(a);
    }

    @Test
    public void touchSkipsTheSplash() throws Exception {
        PhoneGap a = open();
        // A single ACTION_DOWN on the touch view hides the splash at once, checked here with no
        // idling in between.
        PhoneGap.getTouchView(a).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.GONE, PhoneGap.getSplashView(a).getVisibility());
        waitForPage(a);
    }

    @Test
    public void iconTapRunsTheFirstActionAndSkipsTheSplash() throws Exception {
        PhoneGap a = open();
        PhoneGap.getIconView(a).performClick();
        // The icon tap hides the close view and opens the group's first action, whose intent
        // carries the ModulePage extra.
        assertEquals(View.GONE, PhoneGap.getCloseView(a).getVisibility());
        assertTrue(HomeVariantsTest.nextOpenedFrom(a).hasExtra("ModulePage"));
        waitForPage(a);
    }
}
