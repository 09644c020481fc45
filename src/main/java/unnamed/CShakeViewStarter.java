/*
 * Keeps one CShakeView and, on start(), makes the shaker that CShakeView.getShaker returns for
 * that view shake.
 */
package unnamed;

import cn.zhui.client2910072.view.CShakeView;

/**
 * 启动 {@link CShakeView} 的摇动效果。
 *
 */
public class CShakeViewStarter {
	public final CShakeView view;
	
	public CShakeViewStarter(CShakeView view) {
		this.view = view;
	}

	public void start() {
		CShakeView.getShaker(this.view).shake();
	}
}
