/*
 * Runnable that fades the HTML activity's overlay view from fully opaque to transparent over one
 * second, then sets it to GONE so it takes no layout space.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2910072.HtmlModeActivity;

public final class FadeOutTask implements Runnable {
	private HtmlModeActivity activity;

	public FadeOutTask(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AlphaAnimation ani = new AlphaAnimation(1.0f, 0.0f);
		ani.setDuration(1000);
		HtmlModeActivity.getOverlayView(activity).startAnimation(ani);
		HtmlModeActivity.getOverlayView(activity).setVisibility(View.GONE);
	}

}
