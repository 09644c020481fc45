package cn.zhui.client2910072.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The shop's product list; allLoaded tells that its last page is in.
 */
public class ShopItemListView extends ListView {
    /**
     * Starts false. This class neither reads nor sets it.
     */
    public boolean allLoaded;

    public ShopItemListView(Context context) {
        super(context);
    }

    public ShopItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
