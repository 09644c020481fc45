/*
 * Menu handler that toggles the NoOptimize setting in the "htmlshow" preferences, relabels the
 * item, and reloads the content view from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.ContentShowView;

public final class NoOptimizeMenuListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView view;

    public NoOptimizeMenuListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences preferences = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        int noOptimizingWeb = preferences.getInt("NoOptimize", 0);
        // The value alternates between 0 and 1. From the default of 0 the first click stores 1,
        // and a second click stores 0 again.
        noOptimizingWeb = (noOptimizingWeb + 1) % 2;
        editor.putInt("NoOptimize", noOptimizingWeb);
        editor.commit();
        // The label follows the new value: 0 shows the noOptimizing string and 1 shows
        // yesOptimizing.
        item.setTitle(noOptimizingWeb == 0 ? view.context.getString(R.string.noOptimizing) : view.context.getString(R.string.yesOptimizing));
        view.CurrentPage = 1;
        Thread loadNovelThread = new Thread(view.loadContent);
        loadNovelThread.start();
        return false;
    }
}
