/*
 * Checks the single-page HTML mode. open starts the app home, opens a type 72 action whose
 * parameter is the page path and whose InnerItem holds one module page, then builds
 * HtmlModeActivity from the intent the home started and waits until its web view has loaded a URL.
 * Each test then works the icon, splash overlay, draggable handle and toolbar, exit button and
 * chrome client through static getters and simulated touches.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;

import unnamed.ActionGroup;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.InnerItem;

/** The app as one web page: HTML mode, opened by its action. */
@RunWith(RobolectricTestRunner.class)
public class HtmlModeTest extends AppTest {
    /** Opens HTML mode from the started app, as its action does, and waits for the page. */
    static HtmlModeActivity open() throws Exception {
        Activity home = StartupTest.startHome();
        ActionItem item = new ActionItem();
        // Type 72 selects HTML mode and actionParam is the page path the web view loads.
        item.type = 72;
        item.actionParam = "/webapp/index.html";
        ActionGroup group = new ActionGroup();
        // The group's one module page is what the icon's tap later opens, seen as a ModulePage
        // extra.
        group.items.add(ModulePageTest.modulePage("Guide", "guide"));
        ActionHelper.open(home, item, new InnerItem(true, group, null));
        Intent intent = shadowOf(home).getNextStartedActivity();
        final HtmlModeActivity a = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
        waitFor("the page", new Condition() {
            public boolean met() {
                return shadowOf(a.webView).getLastLoadedUrl() != null;
            }
        });
        return a;
    }

    /**
     * Builds a one-pointer event at x 5 and the given y with zero down and event times and no meta
     * state; only y matters for the drags below.
     */
    static void touch(View v, int action, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, y, 0));
    }

    @Test
    public void iconLoadsScaledAndItsTapRunsTheFirstAction() throws Exception {
        HtmlModeActivity a = open();
        assertTrue(shadowOf(a.webView).getLastLoadedUrl().endsWith("/webapp/index.html"));
        ImageView icon = (ImageView) a.findViewById(R.id.html_icon);
        // The icon bitmap is scaled to 60% of the display width in integer math, so a 320-pixel
        // width gives 192.
        assertEquals(a.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100,
                ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
        icon.performClick();
        // Tapping the icon also hides the splash overlay before the module page starts.
        assertEquals(View.GONE, HtmlModeActivity.getOverlayView(a).getVisibility());
        assertTrue(HomeVariantsTest.nextOpenedFrom(a).hasExtra("ModulePage"));
    }

    @Test
    public void overlayFadesAfterTheSplashTime() throws Exception {
        HtmlModeActivity a = open();
        assertEquals(View.VISIBLE, HtmlModeActivity.getOverlayView(a).getVisibility());
        // Three seconds of main-looper time covers the splash delay, after which the overlay is
        // gone without any tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, HtmlModeActivity.getOverlayView(a).getVisibility());
    }

    @Test
    public void handleDragsTapShowsToolbarAndPageTouchHidesIt() throws Exception {
        HtmlModeActivity a = open();
        View handle = HtmlModeActivity.getFloatHandle(a);
        int top = handle.getTop();
        // A drag from y 100 to 80 moves the handle and the exit button together by the 20-pixel
        // difference, and because it moved it is not a tap, so the handle stays visible.
        touch(handle, MotionEvent.ACTION_DOWN, 100);
        touch(handle, MotionEvent.ACTION_MOVE, 80);
        touch(handle, MotionEvent.ACTION_UP, 80);
        assertEquals(top - 20, handle.getTop());
        assertEquals(top - 20, HtmlModeActivity.getFloatButton(a).getTop());
        assertEquals(View.VISIBLE, handle.getVisibility());
        // A down and up at the same y counts as a tap: the toolbar shows and the handle hides.
        touch(handle, MotionEvent.ACTION_DOWN, 80);
        touch(handle, MotionEvent.ACTION_UP, 80);
        assertEquals(View.VISIBLE, HtmlModeActivity.getToolbar(a).getVisibility());
        assertEquals(View.GONE, handle.getVisibility());
        // Touching the page itself hides the popup and brings the top bar back.
        touch(a.webView, MotionEvent.ACTION_DOWN, 10);
        assertEquals(View.GONE, HtmlModeActivity.getPopupView(a).getVisibility());
        assertEquals(View.VISIBLE, HtmlModeActivity.getTopBar(a).getVisibility());
    }

    @Test
    public void exitGoesBackAndWithNoHistoryAsks() throws Exception {
        HtmlModeActivity a = open();
        View exit = HtmlModeActivity.getFloatButton(a);
        // With history the exit button steps back once; with none it asks before leaving.
        shadowOf(a.webView).setCanGoBack(true);
        touch(exit, MotionEvent.ACTION_DOWN, 50);
        touch(exit, MotionEvent.ACTION_UP, 50);
        assertEquals(1, shadowOf(a.webView).getGoBackInvocations());
        shadowOf(a.webView).setCanGoBack(false);
        touch(exit, MotionEvent.ACTION_DOWN, 50);
        touch(exit, MotionEvent.ACTION_UP, 50);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Notice", shadowOf(dialog).getTitle().toString());
        assertEquals(a.getString(R.string.exit_confirm), shadowOf(dialog).getMessage().toString());
        // The negative button only dismisses the dialog; the test checks that it closed.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void pageAlertsShowAsDialogsAndFileChoiceReachesThePage() throws Exception {
        HtmlModeActivity a = open();
        WebChromeClient chrome = shadowOf(a.webView).getWebChromeClient();
        // An empty subclass with a null receiver is enough here, since only the dialog's message
        // is checked.
        JsResult result = new JsResult(null) {
        };
        assertTrue(chrome.onJsAlert(a.webView, "", "Saved", result));
        assertEquals("Saved", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        final Uri[] chosen = new Uri[1];
        // openFileChooser is found by reflection on the client's own class and made accessible,
        // because it is not one of WebChromeClient's public methods.
        Method choose = chrome.getClass().getDeclaredMethod("openFileChooser", ValueCallback.class);
        choose.setAccessible(true);
        choose.invoke(chrome, new ValueCallback<Uri>() {
            public void onReceiveValue(Uri value) {
                chosen[0] = value;
            }
        });
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Feeding RESULT_OK with a data URI back into the activity is what hands that URI to the
        // callback.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/1")));
        assertNotNull(chosen[0]);
        assertEquals("content://files/1", chosen[0].toString());
    }
}
