/*
 * Click on the splash icon: opens the first loaded action, then cancels the pending fade runnable
 * and hides the loading view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.main;

final class SplashIconClickListener implements View.OnClickListener {
    private LoadIconTask loadIconTask;
    SplashIconClickListener(LoadIconTask task) {
        loadIconTask = task;
    }

    @Override
    public final void onClick(View v) {
        // With no loaded items a tap does nothing and the fade stays scheduled.
        if (loadIconTask.items.size() > 0)
        {
            ActionHelper.open(loadIconTask.activity, (ActionItem) loadIconTask.items.get(0), null);
            main.getHandler().removeCallbacks(main.getFadeRunnable(loadIconTask.activity));
            main.getLoadingView(loadIconTask.activity).setVisibility(View.GONE);
        }
    }
}
