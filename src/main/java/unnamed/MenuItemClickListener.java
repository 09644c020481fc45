/*
 * Handles the home menu item: it closes the menu bar, then starts main.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.main;

final class MenuItemClickListener implements View.OnClickListener {
	private MenuBarAdapter adapter;
	
	MenuItemClickListener(MenuBarAdapter mba) {
		adapter = mba;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.close();
		
		Intent intent = new Intent(adapter.activity, main.class);
		
		// Clear-top finishes the activities above an existing main, and single-top lets that
		// instance receive the intent instead of being recreated.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		adapter.activity.startActivity(intent);
	}
}
