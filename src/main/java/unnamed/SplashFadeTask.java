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
		PhoneGap.getSplashImage(this.gap).startAnimation(alphaAnimation);
		PhoneGap.getSplashContainer(this.gap).setVisibility(View.GONE);
		PhoneGap.getLaunchLatch().countDown();
	}
}
