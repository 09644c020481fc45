package cn.zhui.client2910072;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.ErrorDialogRunnable;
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
    private static Handler handler = new Handler(Looper.getMainLooper());
    private static CountDownLatch startupLatch;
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
        new LoadIconTask(this, this, (ImageView) findViewById(R.id.splash_icon), items)
                .execute((Object[]) new String[]{ServerConfig.getBaseUrl(this, "") + getString(R.string.splash_icon)});
        setLoading(this, true);
        new Thread(loadRunnable).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Login and registration store the token and come back under request code 1.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ServerConfig.token = getSharedPreferences("login", 0).getString("loginstr", "");
            registered = true;
            onLoginReady(this);
            startupLatch.countDown();
        }
    }

    public static Handler getHandler() {
        return handler;
    }

    public static CountDownLatch getStartupLatch() {
        return startupLatch;
    }

    public static void onLoginReady(android.content.Context ctx) {
        NetUtil.log("login ready");
    }

    /** Fetches the home content (off the UI thread) and shows it. */
    public static void loadContent(final main a) throws Exception {
        final PageData page = NetUtil.loadHomePage(a);
        handler.post(new Runnable() {
            @Override
            public void run() {
                a.pageData = page;
                a.state.items = page.groups;
                a.state.hideAccount = page.hideAccount;
                a.items.clear();
                a.items.addAll(page.items);
                ((GridView) a.findViewById(R.id.home_grid)).setAdapter(new ResultAdapter(a, a, a.items));
                a.findViewById(R.id.home_content).setVisibility(View.VISIBLE);
                a.findViewById(R.id.loading_progress).setVisibility(View.GONE);
                a.findViewById(R.id.loading_text).setVisibility(View.GONE);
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

    public static boolean isContentLoaded(main a) {
        return a.loading;
    }

    public static void setLoading(main a, boolean flag) {
        a.loading = flag;
    }

    public static void setLoaded(main a, boolean flag) {
        a.iconLoaded = flag;
    }

    public static void setPageLoaded(boolean flag) {
        pageLoaded = flag;
    }

    public static boolean isVipMode(main a) {
        return MyApplication.appMode == 26;
    }
}
