package cn.zhui.client2910072.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2910072.BaseActivity;
import unnamed.ActionItem;
import unnamed.FavListResult;

public class CListGridView extends LinearLayout {
    public CListGridView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, ActionItem item, FavListResult result) {
    }
}
