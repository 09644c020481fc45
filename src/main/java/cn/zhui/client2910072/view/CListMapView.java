package cn.zhui.client2910072.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2910072.BaseActivity;
import unnamed.FavListResult;

/** Area C's map list; only what ListLoadTask2 calls. */
public class CListMapView extends LinearLayout {
    public CListMapView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, FavListResult result) {
    }
}
