/*
 * Closes the adapter's menu bar, then starts the options list activity from the adapter's
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.OptionListActivity;

/**
 * Menu entry 102: closes the menu and opens the options list.
 */
final class MoreMenuClickListener implements View.OnClickListener {
    private MenuBarAdapter adapter;

    MoreMenuClickListener(MenuBarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        adapter.menuBar.close();
        Intent intent = new Intent(adapter.activity, OptionListActivity.class);
        // The same extra the login form is given; the options screen decides what it means.
        intent.putExtra("isExtends", true);
        adapter.activity.startActivity(intent);
    }
}
