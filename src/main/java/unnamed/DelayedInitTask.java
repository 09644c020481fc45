/*
 * Runnable that calls MyApplication.setFlag with false for the given application whenever it runs;
 * its caller decides when that is.
 */
package unnamed;

import cn.zhui.client2910072.MyApplication;

public final class DelayedInitTask implements Runnable {
	private MyApplication app;

	public DelayedInitTask(MyApplication app) {
		this.app = app;
	}

	@Override
	public final void run() {
		MyApplication.setFlag(app, false);		
	}

}
