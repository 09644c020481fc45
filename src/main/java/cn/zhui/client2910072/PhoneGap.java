/*
 * Prepares a Cordova web app under a splash. onCreate builds the menu settings from the
 * "InnerItem" extra, a FrameLayout root, the bottom name label, the splash timeout task and two
 * fresh one-count latches, then starts a SplashHolder. initPlugins later puts the CordovaWebView
 * into that frame, and the static accessors let the splash and loader classes share the views, the
 * timeout task and the latches.
 */
package cn.zhui.client2910072;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.apache.cordova.CordovaWebView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.HomeState;
import unnamed.InnerItem;
import unnamed.SplashFadeTask;
import unnamed.SplashHolder;

/**
 * A PhoneGap web app (the intent's "url") behind a splash of the app's colour, icon and name.
 */
public class PhoneGap extends Activity {
    public HomeState.Settings config;
    /** The view the splash's timeout is posted on. */
    public View rootView;
    private FrameLayout content;
    private LinearLayout root;
    private ImageView iconView;
    private TextView bottomView;
    private CordovaWebView webView;
    private SplashFadeTask timeoutTask;
    private boolean iconLoaded;
    private static CountDownLatch iconLatch;
    private static CountDownLatch launchLatch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InnerItem menu = (InnerItem) getIntent().getSerializableExtra("InnerItem");
        // A missing "InnerItem" extra gives settings built from an empty list rather than a null.
        config = new HomeState.Settings(this, menu == null ? new ArrayList() : menu.items);
        content = new FrameLayout(this);
        rootView = content;
        bottomView = new TextView(this);
        bottomView.setText(R.string.app_name);
        timeoutTask = new SplashFadeTask(this);
        // Both latches are static and replaced on every onCreate, so getIconLatch and
        // getLaunchLatch return the newest screen's latches; each one opens after a single
        // countDown.
        iconLatch = new CountDownLatch(1);
        launchLatch = new CountDownLatch(1);
        new SplashHolder(this).start();
    }

    /** Sets up the web view, under the splash. */
    public static void initPlugins(PhoneGap a) {
        a.webView = new CordovaWebView(a);
        // Cordova pages rely on JavaScript, so it is switched on before any URL is loaded.
        a.webView.getSettings().setJavaScriptEnabled(true);
        // Index 0 puts the web view behind every child the frame already holds, and it fills the
        // whole frame.
        a.content.addView(a.webView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Needs initPlugins first, because webView is null until then.
     */
    public static void loadUrl(PhoneGap a, String url) { a.webView.loadUrl(url); }

    public static CordovaWebView getWebView(PhoneGap a) { return a.webView; }

    public static View getContentView(PhoneGap a) { return a.content; }

    /** The splash: one layout over the page holding the icon and the app's name. */
    public static void setRootLayout(PhoneGap a, LinearLayout layout) { a.root = layout; }

    /**
     * Every one of these getters returns the same layout stored by setRootLayout, so a change made
     * through one shows through all the others; each returns null before that setter runs.
     */
    public static LinearLayout getOuterLayout(PhoneGap a) { return a.root; }

    public static LinearLayout getCenterLayout(PhoneGap a) { return a.root; }

    public static LinearLayout getContentLayout(PhoneGap a) { return a.root; }

    public static LinearLayout getBackgroundLayout(PhoneGap a) { return a.root; }

    public static LinearLayout getLogoContainer(PhoneGap a) { return a.root; }

    public static LinearLayout getBottomContainer(PhoneGap a) { return a.root; }

    public static View getTouchView(PhoneGap a) { return a.root; }

    public static View getSplashView(PhoneGap a) { return a.root; }

    public static View getCloseView(PhoneGap a) { return a.root; }

    public static View getSplashContainer(PhoneGap a) { return a.root; }

    public static View getSplashImage(PhoneGap a) { return a.root; }

    public static View getBottomView(PhoneGap a) { return a.bottomView; }

    public static void setIconView(PhoneGap a, ImageView view) { a.iconView = view; }

    /**
     * The three icon getters share the one view set by setIconView.
     */
    public static ImageView getIconView(PhoneGap a) { return a.iconView; }

    public static ImageView getLogoView(PhoneGap a) { return a.iconView; }

    public static ImageView getIconTarget(PhoneGap a) { return a.iconView; }

    public static void setIconLoaded(PhoneGap a, boolean loaded) { a.iconLoaded = loaded; }

    public static Runnable getTimeoutTask(PhoneGap a) { return a.timeoutTask; }

    public static CountDownLatch getIconLatch() { return iconLatch; }

    public static CountDownLatch getLaunchLatch() { return launchLatch; }
}
