package cn.zhui.client2910072;

import android.app.Activity;

/** Area D's share screen; only what ContentShowView's share button names. */
public class ShareActivity extends Activity {
}
