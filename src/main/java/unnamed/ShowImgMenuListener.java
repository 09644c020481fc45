/*
 * Menu handler that toggles the ShowImg setting in the "htmlshow" preferences, relabels the item,
 * and reloads the content view from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.ContentShowView;

public final class ShowImgMenuListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView view;

    public ShowImgMenuListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences preferences = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The default is 1, so the first click stores 0 and shows the noshowimg label. The next
        // click stores 1 and shows showimg.
        int showImages = preferences.getInt("ShowImg", 1);
        showImages = (showImages + 1) % 2;
        editor.putInt("ShowImg", showImages);
        editor.commit();
        item.setTitle(showImages == 0 ? view.context.getString(R.string.noshowimg) : view.context.getString(R.string.showimg));
        view.CurrentPage = 1;
        Thread loadThread = new Thread(view.loadContent);
        loadThread.start();
        return false;
    }
}
