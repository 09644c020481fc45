/*
 * Callback that starts the shake view's shake detector when called. ShakeStopCallback stops the
 * same detector.
 */
package unnamed;

import cn.zhui.client2910072.view.CShakeView;

public final class ShakeStartCallback implements Callback {
	// Fields
	private CShakeView view;

	// Constructors
	public ShakeStartCallback(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void call() {
		CShakeView.getShakeDetector(view).start();
	}
}
