/*
 * Menu handler that flips the night mode flag in the "htmlshow" preferences, relabels the item,
 * and reloads the content view from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.ContentShowView;

public final class NightModeMenuListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView view;

    public NightModeMenuListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences preferences = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // A missing key counts as false, so the first click turns night mode on.
        boolean isNightMode = preferences.getBoolean("NightMode", false);
        editor.putBoolean("NightMode", !isNightMode);
        // commit writes synchronously, so the new value is stored before the reload thread is
        // started.
        editor.commit();
        // The title is chosen from the old value: entering night mode shows the nightMode label,
        // leaving it shows the daylightMode label.
        item.setTitle(!isNightMode ? view.context.getString(R.string.nightMode) : view.context.getString(R.string.daylightMode));
        // The content view is reset to page 1 before the reload starts.
        view.CurrentPage = 1;
        Thread loadThread = new Thread(view.loadContent);
        loadThread.start();
        return false;
    }
}
