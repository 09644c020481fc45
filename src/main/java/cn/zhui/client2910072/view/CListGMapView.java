package cn.zhui.client2910072.view;

import cn.zhui.client2910072.BaseActivity;

/** Area C's map screen; only what ListLoadTask2 names. */
public class CListGMapView extends BaseActivity {
}
