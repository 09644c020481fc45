package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2910072.component.LayoutRelative;

/**
 * Opens the order list filtered by the item's "FilterType=N" (area E writes the real one).
 */
public final class FilterRequestTask extends AsyncTask {
    public FilterRequestTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container,
                             RelativeLayout.LayoutParams params) {
    }

    protected final Object doInBackground(Object[] args) {
        return null;
    }
}
