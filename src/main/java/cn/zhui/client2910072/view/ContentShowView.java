package cn.zhui.client2910072.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2910072.BaseActivity;
import unnamed.ActionItem;
import unnamed.HtmlPageInfo;

/**
 * A content page (area C writes this screen; only what DetailOpenTask calls here).
 */
public class ContentShowView extends LinearLayout {
    public ContentShowView(Context context) {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem actionItem, HtmlPageInfo page) {
    }
}
