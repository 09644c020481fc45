/*
 * Timer task that toggles the soft keyboard. The service name "input_method" is the value of
 * Context.INPUT_METHOD_SERVICE, and 0 passes no show flags.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2910072.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ShowKeyboardTask extends TimerTask {
	private WeShopShopHomeView view;

	public ShowKeyboardTask(WeShopShopHomeView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		InputMethodManager imm = (InputMethodManager) WeShopShopHomeView.getActivity(view)
				.getSystemService("input_method");
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
