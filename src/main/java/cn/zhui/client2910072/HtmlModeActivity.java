package cn.zhui.client2910072;

public class HtmlModeActivity extends android.app.Activity {
}
