package cn.zhui.client2910072;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.DelayedInitTask;

/**
 * The application: shared state of the running app.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    public static int appMode = 0;
    public static int badgeCount = 0;
    public static Activity currentActivity;
    /** The items in the user's cart, as last counted. */
    public static int cartCount;
    /** Whether this run has loaded the recommendations. */
    public static boolean recommendLoaded;
    /** Set while the app is starting; cleared a moment after start-up. */
    private boolean starting = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because isStarting reads through instance and fails if it is called before
        // this runs.
        instance = this;
        // Posted to the main thread, so the task runs 3 seconds after start-up.
        new Handler().postDelayed(new DelayedInitTask(this), 3000L);
        // wxApi stays null until this method has run.
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), false);
    }

    public static void setFlag(MyApplication app, boolean flag) {
        app.starting = flag;
    }

    public static boolean isStarting() {
        return instance.starting;
    }

    /** Whether a shop user is logged in; logging out clears it. */
    public static boolean loggedIn;
    /** The shop user logged in by phone code. */
    public static unnamed.ShopUser loginUser;
    /** The sources of the shop's order and shipping lists; empty until set. */
    public static String orderSourceId;
    public static String shippingSourceId;

    /** Closes the app's current screen, before the process ends. */
    public void exitApp() {
        // Finishes only the one screen recorded in currentActivity, and does nothing when none is
        // recorded.
        if (currentActivity != null) {
            currentActivity.finish();
        }
    }

    /** False once the map engine has refused the map key. */
    public boolean mapReady = true;

    /** WeChat, for the share targets that need it. */
    public static IWXAPI wxApi;
}
