/*
 * Closes the given menu bar when the view it is set on is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.BaseMenuBar;

public final class MenuBarShadeClickListener implements View.OnClickListener {
	private BaseMenuBar menuBar;
	
	public MenuBarShadeClickListener(BaseMenuBar mb) {
		menuBar = mb;
	}

	@Override
	public final void onClick(View v) {
		menuBar.close();
	}
}
