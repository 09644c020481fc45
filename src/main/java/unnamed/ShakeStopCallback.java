/*
 * Destroy listener that stops the shake view's shake detector, pairing with the start done by
 * ShakeStartCallback.
 */
package unnamed;

import cn.zhui.client2910072.view.CShakeView;

public final class ShakeStopCallback implements DestroyListener {
	// Fields
	private CShakeView view;

	// Constructors
	public ShakeStopCallback(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void onDestroy() {
		CShakeView.getShakeDetector(view).stop();
	}
}
