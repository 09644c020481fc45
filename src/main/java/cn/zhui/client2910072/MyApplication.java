package cn.zhui.client2910072;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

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
        instance = this;
        new Handler().postDelayed(new DelayedInitTask(this), 3000L);
    }

    public static void setFlag(MyApplication app, boolean flag) {
        app.starting = flag;
    }

    public static boolean isStarting() {
        return instance.starting;
    }
}
