package cn.zhui.client2910072;

import android.app.Activity;

/**
 * Logging in.
 */
public class LoginActivity extends Activity {
}
