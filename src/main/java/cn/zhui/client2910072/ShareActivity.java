package cn.zhui.client2910072;

import android.app.Activity;

/**
 * The share screen (area D writes the real one; this is the class the item page starts).
 */
public class ShareActivity extends Activity {
}
