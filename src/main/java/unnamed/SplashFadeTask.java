/*
 * Fades the splash image out over one second and, through setFillAfter, keeps it transparent
 * afterwards. It hides the container after a matching 1000 ms delay and releases the launch latch
 * at once, without waiting for the fade.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2910072.PhoneGap;

public final class SplashFadeTask implements Runnable {
	private PhoneGap gap;
	
	public SplashFadeTask(PhoneGap act){
		this.gap = act;
	}

	@Override
	public void run() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
		alphaAnimation.setDuration(1000L);
		alphaAnimation.setFillAfter(true);
		PhoneGap.getSplashImage(this.gap).startAnimation(alphaAnimation);
		// The container goes once the fade has run.
		PhoneGap.getSplashContainer(this.gap).postDelayed(new Runnable() {
			public void run() {
				PhoneGap.getSplashContainer(gap).setVisibility(View.GONE);
			}
		}, 1000L);
		PhoneGap.getLaunchLatch().countDown();
	}
}
