package cn.zhui.client2910072;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.ServerConfig;

/**
 * What the buying tests share: the demo user, the shop's state as the data file has it, and
 * following the screens the app starts.
 */
public abstract class BuyingTest extends AppTest {
    @Before
    public void demoUser() throws Exception {
        // Reset before each test, since tests set other tokens to make the server refuse; a
        // leftover one would fail the next test's first load.
        ServerConfig.token = "demo-token";
    }

    /** An action as the server sends it. */
    static ActionItem action(int type, String title, String actionParam) {
        ActionItem item = new ActionItem();
        item.type = type;
        item.title = title;
        item.actionParam = actionParam;
        return item;
    }

    /** Runs item from the home screen and returns the screen it opens. */
    static BaseActivity openFromHome(ActionItem item) throws Exception {
        // Stored before the home starts, so that it starts logged in.
        RuntimeLogin.store();
        main home = StartupTest.startHome();
        ActionHelper.open(home, item, null);
        return (BaseActivity) start(next(home), BaseActivity.class);
    }

    /** The next activity that from starts. */
    static Intent next(final Activity from) throws Exception {
        final Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so it is kept in started rather
        // than asked for again after the wait.
        waitFor("a started activity", new Condition() {
            public boolean met() {
                started[0] = shadowOf(from).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    static Activity start(Intent intent, Class<? extends Activity> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The dialog (not a progress one) showing last, once one shows. */
    static Dialog dialog() throws Exception {
        waitFor("a dialog", new Condition() {
            public boolean met() {
                Dialog d = ShadowDialog.getLatestDialog();
                // Progress dialogs show while loading and are passed over, else the wait could end
                // on one before the dialog wanted shows.
                return d != null && d.isShowing() && !(d instanceof android.app.ProgressDialog);
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Keeps the demo login so that the app starts logged in. */
    static final class RuntimeLogin {
        static void store() {
            // commit() writes at once, so the home already finds the login when it reads it.
            org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit()
                    .putString("loginstr", "demo-token").commit();
        }
    }

    /** The receiver r of the server as the app holds it. */
    static unnamed.ReceiverInfo receiver(org.json.JSONObject r) throws Exception {
        unnamed.ReceiverInfo info = new unnamed.ReceiverInfo();
        // Every key must be in r: org.json's getters throw on a missing one.
        info.id = r.getInt("id");
        info.receiverName = r.getString("receiverName");
        info.mobileNumber = r.getString("mobileNumber");
        info.postCode = r.getString("postCode");
        info.address = r.getString("address");
        info.fullAddress = r.getString("fullAddress");
        info.provinceId = r.getInt("provinceId");
        info.cityId = r.getInt("cityId");
        info.districtId = r.getInt("districtId");
        return info;
    }

    /** The screen's view inside activity. */
    static android.view.View screen(BaseActivity activity) {
        return activity.contentLayout.getChildAt(0);
    }
}
