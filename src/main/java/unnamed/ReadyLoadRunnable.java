package unnamed;

import android.view.View;

import cn.zhui.client2910072.R;

/**
 * Readies the splash for loading: the progress shows and the home stays hidden.
 */
final class ReadyLoadRunnable implements Runnable {
    private StartupRunnable startup;

    ReadyLoadRunnable(StartupRunnable startup) {
        this.startup = startup;
    }

    @Override
    public final void run() {
        // It changes views, so it must run on the UI thread.
        startup.activity.findViewById(R.id.loading_progress).setVisibility(View.VISIBLE);
        startup.activity.findViewById(R.id.loading_text).setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the home takes no space while loading.
        startup.activity.findViewById(R.id.home_content).setVisibility(View.GONE);
    }
}
