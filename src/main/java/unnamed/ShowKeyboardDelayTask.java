/*
 * Toggles the soft keyboard when its timer fires: it shows the keyboard if hidden and hides it if
 * shown, unless it was shown as forced, per HIDE_NOT_ALWAYS. It runs on the Timer thread.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2910072.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ShowKeyboardDelayTask extends TimerTask {
	private WeShopShopHomeView view;

	public ShowKeyboardDelayTask(WeShopShopHomeView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		InputMethodManager imm = (InputMethodManager) WeShopShopHomeView.getActivity(view)
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
