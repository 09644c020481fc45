package cn.zhui.client2910072;

import android.app.Activity;

/**
 * The options list.
 */
public class OptionListActivity extends Activity {
}
