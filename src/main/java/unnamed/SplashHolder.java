package unnamed;

import android.os.Handler;
import android.view.ViewGroup;

import cn.zhui.client2910072.PhoneGap;

/**
 * Runs PhoneGap's start: lays out the splash and registers the plug-in, starts the splash's
 * timeout once the icon is there, and loads the page once the splash is gone.
 */
public final class SplashHolder implements Runnable {
    final PhoneGap activity;
    private final Handler handler = new Handler();

    public SplashHolder(PhoneGap activity) {
        this.activity = activity;
    }

    /** Lays out the splash and registers the plug-in, then waits on a thread of its own. */
    public void start() {
        // The layout is set up before the splash view is added, and the plug-ins register after
        // it, all on the calling thread.
        new LayoutSetupTask(this).run();
        ((ViewGroup) PhoneGap.getContentView(activity)).addView(PhoneGap.getSplashView(activity));
        new PluginRegistrationTask(this).run();
        // Only the latch waits move to a new thread, so the caller is not blocked.
        new Thread(this).start();
    }

    @Override
    public void run() {
        try {
            // The icon latch is awaited before the timeout is posted, and the launch latch before
            // the page loads; an interruption logs and skips whatever steps remain.
            PhoneGap.getIconLatch().await();
            handler.post(new DelayedPostTask(this));
            PhoneGap.getLaunchLatch().await();
            handler.post(new UrlLoadTask(this));
        } catch (InterruptedException e) {
            NetUtil.logWarn("PhoneGap", String.valueOf(e));
        }
    }
}
