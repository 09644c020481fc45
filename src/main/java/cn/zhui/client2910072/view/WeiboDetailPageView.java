package cn.zhui.client2910072.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2910072.BaseActivity;
import unnamed.ActionItem;
import unnamed.HtmlPageInfo;

public class WeiboDetailPageView extends LinearLayout {
    public WeiboDetailPageView(Context context) {
        super(context);
    }

    public void a(BaseActivity activity, ActionItem actionItem, HtmlPageInfo page) {
    }
}
