package cn.zhui.client2910072.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2910072.BaseActivity;
import unnamed.ActionItem;
import unnamed.FavListResult;

public class CListGridImgTxtView extends LinearLayout {
    public CListGridImgTxtView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, ActionItem item, FavListResult result) {
    }
}
