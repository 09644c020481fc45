package cn.zhui.client2910072.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2910072.BaseActivity;
import unnamed.ActionItem;
import unnamed.HtmlPageInfo;

/** Area D's detail page; only what DetailOpenTask calls. */
public class PersonDetailPageView extends LinearLayout {
    public PersonDetailPageView(Context context) {
        super(context);
    }

    public void a(BaseActivity activity, ActionItem item, HtmlPageInfo info) {
    }
}
