package cn.zhui.client2910072;

import android.app.Activity;

/**
 * Registering.
 */
public class RegActivity extends Activity {
}
