package cn.zhui.client2910072.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that pages: lastPage tells that its last page has loaded.
 */
public class PageListView extends ListView {
    /**
     * Starts false. This class neither reads nor sets it.
     */
    public boolean lastPage;

    public PageListView(Context context) {
        super(context);
    }

    public PageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
