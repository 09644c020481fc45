/*
 * Reloads personal center data after an activity returns, but only for request code 60234 and only
 * while the view's reload flag is set; the flag is cleared before the load thread starts.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

public final class PersonalCenterActivityResultListener implements ActivityResultListener {
	final WeShopPersonalCenterView view;

	public PersonalCenterActivityResultListener(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && WeShopPersonalCenterView.isReloadOnResult(this.view)) {
			WeShopPersonalCenterView.setReloadOnResult(this.view, false);
			new Thread(new PersonalCenterLoadTask(this)).start();
		}
	}
}
