/*
 * Runnable that runs a one-second fade of the main activity's loading view from fully opaque to
 * transparent, then sets the view to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2910072.main;

public final class FadeOutRunnable implements Runnable {
	private main activity;

	public FadeOutRunnable(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.0F);
		alpha.setDuration(1000L);
		main.getLoadingView(activity).startAnimation(alpha);
		main.getLoadingView(activity).setVisibility(View.GONE);
	}
}
