/*
 * Follows one type 10 web action from the home into a BaseActivity holding an InnerWebView and
 * walks its features in order: back and forward through history, the floating menu's toolbar, a
 * page alert, a file upload, download confirmation, title restore on resume and closing. All steps
 * share the one activity and web view, so later steps depend on the history pushed earlier. With
 * two entries and the view back on the second, the final two back taps first return to the first
 * page and then finish the activity.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client2910072.view.InnerWebView;
import standin.StandInServer;
import unnamed.ActionHelper;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class InnerWebTest extends AppTest {
    @Test
    public void webActionBrowsesWithItsControlsUploadsAndDownloads() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("loginstr", "demo-token").commit();
        main home = StartupTest.startHome();
        ActionItem item = new ActionItem();
        // Type 10 loads content as a page under the server base and uses title as the screen
        // title.
        item.type = 10;
        item.title = "Tea society";
        item.content = "/pages/society.html";
        ActionHelper.open(home, item, null);
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        BaseActivity activity = controller.get();
        // The InnerWebView is the first child of the activity's content layout.
        InnerWebView web = (InnerWebView) activity.contentLayout.getChildAt(0);
        String base = "http://127.0.0.1:" + StandInServer.PORT;
        assertEquals(base + "/pages/society.html", shadowOf(web.webView).getLastLoadedUrl());

        // Back steps through the page's history, then closes the screen.
        // The page's history as the web view keeps it: the page, then a link followed from it.
        shadowOf(web.webView).pushEntryToHistory(base + "/pages/society.html");
        shadowOf(web.webView).pushEntryToHistory(base + "/pages/members.html");
        // Back moves from the second entry to the first, which makes forward possible and sets the
        // forward button to the htmlshow_forward drawable.
        activity.findViewById(R.id.web_back).performClick();
        assertTrue(web.webView.canGoForward());
        assertEquals(R.drawable.htmlshow_forward, shadowOf(web.forward.getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.web_forward).performClick();
        assertTrue(web.webView.canGoBack());

        // A tap on the floating menu control shows the toolbar; touching the page hides it.
        long t = SystemClock.uptimeMillis();
        // A down and up at the same point and time counts as a tap, not a drag.
        web.menu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        web.menu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.VISIBLE, web.toolbar.getVisibility());
        web.webView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.GONE, web.toolbar.getVisibility());

        // The page's alert shows as a dialog.
        shadowOf(web.webView).getWebChromeClient().onJsAlert(web.webView, "", "Welcome", new JsResult(null) {
        });
        assertEquals("Welcome", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        // An upload takes the file picked in the chooser.
        final Uri[] picked = new Uri[1];
        ((MyWebChromeClient) shadowOf(web.webView).getWebChromeClient()).openFileChooser(new ValueCallback() {
            public void onReceiveValue(Object value) {
                picked[0] = (Uri) value;
            }
        });
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The chooser was started for a result, and -1 is RESULT_OK, so the picked content URI
        // reaches the callback.
        shadowOf(activity).receiveResult(chooser, -1, new Intent().setData(Uri.parse("content://files/card.jpg")));
        assertEquals(Uri.parse("content://files/card.jpg"), picked[0]);

        // A download is asked first.
        shadowOf(web.webView).getDownloadListener().onDownloadStart(base + "/files/rules.pdf", "", "", "application/pdf", 1);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The click is delivered through a handler message, so the looper is idled before the view
        // intent is read.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(base + "/files/rules.pdf", shadowOf(activity).getNextStartedActivity().getDataString());

        // Coming back to the screen puts the page's title back.
        ((TextView) activity.findViewById(R.id.base_title)).setText("");
        controller.pause().resume();
        assertEquals("Tea society", ((TextView) activity.findViewById(R.id.base_title)).getText().toString());

        activity.findViewById(R.id.web_back).performClick();
        activity.findViewById(R.id.web_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
