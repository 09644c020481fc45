/*
 * Robolectric tests of the shake view. Each test binds a CShakeView to a list action inside a
 * set-up BaseActivity and feeds the shadow SensorManager one accelerometer event. It then polls
 * until the view has finished loading and shows the expected item, reads the result widgets
 * through CShakeView's static accessors, and checks their text, visibility and the action a tap
 * starts. The accelerometer has to be registered before the view is bound: the last test shows
 * that binding without one brings up an error dialog.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import cn.zhui.client2910072.view.CShakeView;
import unnamed.ActionItem;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class ShakeTest extends AppTest {
    /** The shake view of list actionId, displayType type, bound as ListOpenTask binds it inline. */
    private static CShakeView openShake(int actionId, int type, boolean accelerometer) {
        // ServerConfig.token is static and outlives a test, so every view opened here sets it
        // again.
        ServerConfig.token = "demo-token";
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The sensor is added before bind, because binding is when the view looks for an
        // accelerometer; the test passes false to reach the error path.
        if (accelerometer) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        }
        // The host activity is built from an intent carrying an empty ActionItem; it only supplies
        // contentLayout and a context for the view.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", new ActionItem())).setup().get();
        ActionItem item = new ActionItem();
        item.type = 1;
        item.zid = 1;
        item.actionId = actionId;
        item.displayType = type;
        CShakeView view = new CShakeView(activity);
        // -1 for both sizes is MATCH_PARENT, so the view fills contentLayout.
        view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // bind runs before addView, so the view is already bound to the item when it is attached
        // to the window.
        view.bind(activity, item);
        activity.contentLayout.addView(view);
        // Idling the main looper runs the work that bind and addView posted, including the error
        // dialog when no accelerometer exists.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private static void shake(final CShakeView view, final String shows) throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // One event with fixed readings; the tests rely on it being strong enough for the view to
        // count it as a shake.
        SensorEvent event = SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{30, 5, 9}).build();
        shadowOf(sensors).sendSensorEventToListeners(event);
        // The match joins the product title and the post name with "|", so one string can find
        // either kind of result; an empty shows matches any finished result, as the card and photo
        // test uses.
        waitFor("the shaken item", new Condition() {
            public boolean met() {
                return !CShakeView.isLoading(view) && CShakeView.getShakeItem(view) != null
                        && CShakeView.getResultLayout(view).getVisibility() == View.VISIBLE
                        && (CShakeView.getProductTitleView(view).getText() + "|" + CShakeView.getPostNameView(view).getText()).contains(shows);
            }
        });
    }

    @Test
    public void shakeShowsAProductAndItsTapRunsTheAction() throws Exception {
        // Before any shake the result layout is GONE; only a finished shake makes it VISIBLE.
        CShakeView view = openShake(501, 11, true);
        assertEquals(View.GONE, CShakeView.getResultLayout(view).getVisibility());
        shake(view, "Green tea, 100 g");
        assertEquals("¥38.00", CShakeView.getProductInfoView(view).getText().toString());
        // Tapping the product layout starts the item's action; its ActionItem must carry actionId
        // 301.
        CShakeView.getProductLayout(view).performClick();
        Intent guide = ContentPageTest.nextStarted(CShakeView.getActivity(view));
        assertEquals(301, ((ActionItem) guide.getSerializableExtra("ActionItem")).actionId);
        // The next shake gives the next item.
        shake(view, "Tea cup");
    }

    @Test
    public void postsShowTheirImageOnlyWhenTheyHaveOne() throws Exception {
        // With display type 12 the results are posts, matched by their author prefix such as
        // "Wang:".
        CShakeView view = openShake(502, 12, true);
        shake(view, "Wang:");
        assertEquals("First tea of spring!", CShakeView.getPostContentView(view).getText().toString());
        // The first post has no image, so its image view stays GONE, and the product layout is
        // hidden for a post.
        assertEquals(View.GONE, CShakeView.getPostImageView(view).getVisibility());
        assertEquals(View.GONE, CShakeView.getProductLayout(view).getVisibility());
        shake(view, "Zhao:");
        // The second post has an image, so the same view is shown again after the second shake.
        assertEquals(View.VISIBLE, CShakeView.getPostImageView(view).getVisibility());
    }

    @Test
    public void cardsShowTheirFlagAndPhotosOpenTheirAction() throws Exception {
        CShakeView card = openShake(503, 18, true);
        shake(card, "");
        assertEquals("Ms Li", CShakeView.getCardTitleView(card).getText().toString());
        // The flag is checked by the resource id its drawable was created from, not by comparing
        // bitmaps.
        assertEquals(R.drawable.shake_flag_on, shadowOf(CShakeView.getCardFlagView(card).getDrawable()).getCreatedFromResId());
        // A second view on its own activity, because each view is bound to one list.
        CShakeView photo = openShake(504, 19, true);
        shake(photo, "");
        CShakeView.getPhotoLayout(photo).performClick();
        Intent guide = ContentPageTest.nextStarted(CShakeView.getActivity(photo));
        assertEquals(301, ((ActionItem) guide.getSerializableExtra("ActionItem")).actionId);
    }

    @Test
    public void withoutAnAccelerometerShakingCannotStart() throws Exception {
        // Without an accelerometer, binding shows the tips_errorStartShake dialog instead of
        // waiting for a shake.
        CShakeView view = openShake(501, 11, false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(view.getContext().getString(R.string.tips_errorStartShake), shadowOf(dialog).getMessage().toString());
        // The negative button has to close the dialog once the looper has run its click.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, dialog.isShowing());
    }
}
