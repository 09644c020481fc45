package cn.zhui.client2910072.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2910072.BaseActivity;
import unnamed.ActionItem;

/** Area C's shake view; only what ListLoadTask2 calls. */
public class CShakeView extends LinearLayout {
    public CShakeView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, ActionItem item) {
    }
}
