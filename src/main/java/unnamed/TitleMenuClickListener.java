package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2910072.BaseActivity;

/**
 * Menu entry 105: closes the menu and shows the screen's title in full (the menu bar lives in
 * BaseActivity).
 */
final class TitleMenuClickListener implements View.OnClickListener {
    private MenuBarAdapter adapter;

    TitleMenuClickListener(MenuBarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // The menu is closed before the dialog opens, so the dialog does not appear over an open
        // menu.
        adapter.menuBar.close();
        new AlertDialog.Builder(adapter.activity).setMessage(adapter.title)
                .setPositiveButton(android.R.string.ok, new DialogDismissClickListener((BaseActivity) adapter.activity)).show();
    }
}
