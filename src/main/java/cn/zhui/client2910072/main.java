/*
 * Starts the app. onCreate begins the splash icon download, the startup runnable on its own
 * thread, location updates, and any new-content action carried by the intent. A two-count latch is
 * shared through getStartupLatch, and a successful login return here counts it down once.
 * loadContent fetches the home page on the calling thread. Then, on the main looper, it fills the
 * static app settings and builds one of three homes: a web page, a module page, or a list of
 * groups over a grid of actions. Each of the three forms queues the splash fade two seconds later.
 */
package cn.zhui.client2910072;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import cn.zhui.client2910072.view.ModulePageView;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.DownloadStartListener;
import unnamed.ItemClickListener;
import unnamed.ItemOpenRunnable;
import unnamed.ItemsOpenRunnable;
import unnamed.LocationUpdateListener;
import unnamed.MainWebViewClient;
import unnamed.ModulePageLoader;
import unnamed.PrefsHelper;
import unnamed.PushStartRunnable;
import unnamed.UpdateNoticeDialog;
import unnamed.FadeOutRunnable;
import unnamed.HomeState;
import unnamed.ImageLoader;
import unnamed.LoadIconTask;
import unnamed.LoginStore;
import unnamed.NetUtil;
import unnamed.PageData;
import unnamed.ResultAdapter;
import unnamed.ServerConfig;
import unnamed.StartupRunnable;

/**
 * The launcher: a splash while login is settled and the home content loads, then the home.
 */
public class main extends Activity {
    /** Set once a login token is known. */
    public static boolean registered = false;
    /**
     * Static and tied to the main looper, so background threads post UI work through it and it
     * outlives any one activity instance.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Static, so each onCreate replaces it; getStartupLatch hands out whichever latch is current.
     */
    private static CountDownLatch startupLatch;
    /**
     * Written by setPageLoaded; in this class only the group-list path of loadContent sets it to
     * true.
     */
    private static boolean pageLoaded = false;

    public ImageLoader imageLoader;
    private final HomeState state = new HomeState();
    private PageData pageData;
    private LoginStore loginStore;
    private StartupRunnable loadRunnable;
    private FadeOutRunnable fadeRunnable;
    private boolean loading = false;
    private boolean iconLoaded = false;
    /** The home's actions; filled when the content has loaded. */
    private final ArrayList items = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        imageLoader = new ImageLoader();
        state.settings.mode = getResources().getInteger(R.integer.splash_mode);
        // The latch waits for the login and for the splash icon.
        startupLatch = new CountDownLatch(2);
        loadRunnable = new StartupRunnable(this);
        fadeRunnable = new FadeOutRunnable(this);
        // The icon URL is the server base address with the splash_icon string appended; the task
        // receives the same items list that loadContent later refills.
        new LoadIconTask(this, this, (ImageView) findViewById(R.id.splash_icon), items)
                .execute((Object[]) new String[]{ServerConfig.getBaseUrl(this, "") + getString(R.string.splash_icon)});
        setLoading(this, true);
        // The startup runnable runs off the UI thread while the splash shows; the loading flag was
        // set to true just before.
        new Thread(loadRunnable).start();
        // From here on, tsid holds the device's ANDROID_ID.
        tsid = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        ((ListView) findViewById(R.id.home_groups)).setOnItemClickListener(new ItemClickListener(this));
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        LocationUpdateListener listener = new LocationUpdateListener(this);
        // Both the network and gps providers report with no minimum time or distance to the same
        // listener.
        locationManager.requestLocationUpdates("network", 0L, 0f, listener);
        locationManager.requestLocationUpdates("gps", 0L, 0f, listener);
        // The launch intent may already carry a new-content action; onNewIntent handles intents
        // that arrive later.
        openNewContent(getIntent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Login and registration store the token and come back under request code 1.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Reads the token back from the "login" preferences under "loginstr"; a missing value
            // becomes an empty token.
            ServerConfig.token = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
            registered = true;
            onLoginReady(this);
            // Counted down only on a RESULT_OK return under request 1; a cancelled login leaves
            // the latch where it was.
            startupLatch.countDown();
        }
    }

    public static Handler getHandler() {
        return handler;
    }

    public static CountDownLatch getStartupLatch() {
        return startupLatch;
    }

    /**
     * Push starts on its own thread, so the caller, which may be the UI thread, does not wait for
     * it.
     */
    public static void onLoginReady(android.content.Context ctx) {
        NetUtil.log("login ready");
        new Thread(new PushStartRunnable(ctx)).start();
    }

    /** Fetches the home content (off the UI thread) and shows it. */
    public static void loadContent(final main a) throws Exception {
        // This fetch blocks the caller, so it belongs off the UI thread; an exception from it
        // propagates before anything is posted.
        final PageData page = NetUtil.loadHomePage(a);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Everything below touches views and shared settings, so it runs on the main
                // looper after the fetch.
                a.pageData = page;
                a.state.items = page.groups;
                a.state.hideAccount = page.hideAccount;
                // Each home load overwrites these app-wide static settings.
                MyApplication.appMode = page.appMode;
                MyApplication.badgeCount = page.badgeCount;
                MyApplication.orderSourceId = page.orderSourceId;
                MyApplication.shippingSourceId = page.shippingSourceId;
                // Cleared and refilled in place rather than replaced, so any adapter or task
                // holding this list sees the new items.
                a.items.clear();
                a.items.addAll(page.items);
                // The home forms are tried in order (web address, then module info, then the group
                // list), and the first one that applies returns.
                if (!page.webUrl.equals("")) {
                    // The home is a web page: MainWebViewClient shows it when it has loaded.
                    WebView web = (WebView) a.findViewById(R.id.home_web);
                    CookieSyncManager.createInstance(a);
                    web.setWebViewClient(new MainWebViewClient(a));
                    web.setDownloadListener(new DownloadStartListener(a));
                    web.loadUrl(NetUtil.getImageUrl(a, page.webUrl, 0, 0));
                    a.showNotice();
                    handler.postDelayed(a.fadeRunnable, 2000L);
                    return;
                }
                if (page.moduleInfo != null) {
                    // Posted rather than run now, so the module page is built after this runnable
                    // finishes.
                    handler.post(new ModulePageLoader(a));
                    a.showNotice();
                    handler.postDelayed(a.fadeRunnable, 2000L);
                    return;
                }
                ListView groups = (ListView) a.findViewById(R.id.home_groups);
                ArrayList titles = new ArrayList();
                for (int i = 0; i < page.groups.size(); i++) {
                    titles.add(((ActionGroup) page.groups.get(i)).title);
                }
                groups.setAdapter(new ArrayAdapter(a, android.R.layout.simple_list_item_1, titles));
                // With no groups the list is hidden and only the grid shows.
                groups.setVisibility(titles.isEmpty() ? View.GONE : View.VISIBLE);
                // Example: no items and exactly one group opens that group straight away; two
                // groups, or any item at all, keeps the home.
                if (page.items.isEmpty() && page.groups.size() == 1) {
                    // A home of one group opens it at once.
                    handler.post(new ItemsOpenRunnable(a, (ActionGroup) page.groups.get(0)));
                }
                a.showNotice();
                ((GridView) a.findViewById(R.id.home_grid)).setAdapter(new ResultAdapter(a, a, a.items));
                a.findViewById(R.id.home_content).setVisibility(View.VISIBLE);
                a.findViewById(R.id.loading_progress).setVisibility(View.GONE);
                a.findViewById(R.id.loading_text).setVisibility(View.GONE);
                // Only this form marks the page loaded and clears the loading flag here.
                setPageLoaded(true);
                setLoading(a, false);
                handler.postDelayed(a.fadeRunnable, 2000L);
            }
        });
    }

    public static HomeState getState(main a) {
        return a.state;
    }

    public static PageData getPageData(main a) {
        return a.pageData;
    }

    public static View getLoadingView(main a) {
        return a.findViewById(R.id.loading_view);
    }

    public static View getContentView(main a) {
        return a.findViewById(R.id.home_content);
    }

    public static Runnable getLoadRunnable(main a) {
        return a.loadRunnable;
    }

    public static Runnable getFadeRunnable(main a) {
        return a.fadeRunnable;
    }

    public static LoginStore getLoginStore(main a) {
        return a.loginStore;
    }

    public static void setLoginStore(main a, LoginStore store) {
        a.loginStore = store;
    }

    /**
     * Returns the loading flag that setLoading writes; onCreate sets it to true and the end of the
     * group-list build in loadContent clears it.
     */
    public static boolean isContentLoaded(main a) {
        return a.loading;
    }

    public static void setLoading(main a, boolean flag) {
        a.loading = flag;
    }

    /**
     * Writes iconLoaded, a flag separate from the loading one.
     */
    public static void setLoaded(main a, boolean flag) {
        a.iconLoaded = flag;
    }

    public static void setPageLoaded(boolean flag) {
        pageLoaded = flag;
    }

    public static boolean isVipMode(main a) {
        return MyApplication.appMode == 26;
    }

    // The home's other forms, location, notice and push.
    /** The push id of this device. */
    public static String tsid = "";
    private LocationManager locationManager;
    /**
     * The last location stored through setLastLocation; null until one arrives.
     */
    private Location lastLocation;

    /** Shows the server's notice when it is one not seen yet. */
    private void showNotice() {
        // The notice shows only when the server sent a non-empty id that differs from the one
        // stored under "NotifyLastID".
        if (!pageData.notifyId.equals("") && !pageData.notifyId.equals(getPrefs(this).getString("NotifyLastID"))) {
            handler.post(new UpdateNoticeDialog(this, pageData.notifyUrl, pageData.notifyMessage, pageData.notifyId,
                    pageData.notifyDate));
        }
    }

    /** A new-content alert's Open: the new content's action opens once the home is there. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openNewContent(intent);
    }

    private void openNewContent(Intent intent) {
        // Intents without "ZhuiType" open nothing; a missing "ZhuiID" or "NewLastID" reads as 0.
        if (intent.hasExtra("ZhuiType")) {
            ActionItem item = new ActionItem();
            item.type = intent.getIntExtra("ZhuiType", 0);
            item.zid = intent.getIntExtra("ZhuiID", 0);
            // The long id is kept as text in sourceId, so 42 becomes "42".
            item.sourceId = String.valueOf(intent.getLongExtra("NewLastID", 0L));
            item.title = intent.getStringExtra("NewContent");
            // Posted to the main-looper handler, so it runs after the current UI-thread work,
            // onCreate included.
            handler.post(new ItemOpenRunnable(this, item));
        }
    }

    public static AdapterView getNavList(main a) { return (AdapterView) a.findViewById(R.id.home_grid); }

    public static ModulePageView getRenderer(main a) { return (ModulePageView) a.findViewById(R.id.home_module); }

    public static LocationManager getLocationManager(main a) { return a.locationManager; }

    public static Location getLastLocation(main a) { return a.lastLocation; }

    public static void setLastLocation(main a, Location location) { a.lastLocation = location; }

    /**
     * Ignores the activity; each call wraps a new helper around the app's named preferences file,
     * which needs MyApplication.instance to be set.
     */
    public static PrefsHelper getPrefs(main a) { return getSpUtil(); }

    public static PrefsHelper getSpUtil() {
        return new PrefsHelper(MyApplication.instance.getSharedPreferences("cn.zhui.client2910072_preferences", Context.MODE_PRIVATE));
    }

    /** Whether the service of className runs. */
    public static boolean isServiceRunning(android.content.Context ctx, String className) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(ACTIVITY_SERVICE);
        // Looks at no more than 100 running services and matches the full class name exactly.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(100)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
