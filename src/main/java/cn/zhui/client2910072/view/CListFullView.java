package cn.zhui.client2910072.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2910072.BaseActivity;
import unnamed.ActionItem;
import unnamed.FavListResult;

public class CListFullView extends LinearLayout {
    public CListFullView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, ActionItem item, FavListResult result) {
    }
}
