/*
 * Loads the "url" extra of the activity's launch intent into the PhoneGap view; if that extra is
 * missing, null is passed on.
 */
package unnamed;

import cn.zhui.client2910072.PhoneGap;

final class UrlLoadTask implements Runnable {
	private SplashHolder holder;

	UrlLoadTask(SplashHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
        final String url = this.holder.activity.getIntent().getStringExtra("url");
        PhoneGap.loadUrl(this.holder.activity, url);
	}
}
