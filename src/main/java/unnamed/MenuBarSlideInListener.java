/*
 * Tracks a menu bar's slide-in animation: the bar is flagged as animating when it starts, and when
 * it ends the bar is marked shown before the animating flag is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2910072.view.BaseMenuBar;

public final class MenuBarSlideInListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;
	
	public MenuBarSlideInListener(BaseMenuBar mb) {
		menuBar = mb;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(menuBar, true);
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setShown(menuBar, true);
		BaseMenuBar.setAnimating(menuBar, false);
	}
}
