package cn.zhui.client2910072;

import android.app.Activity;

/**
 * Shows one picture ("SourceID") over the screen (area C writes this screen; only the class here).
 */
public class ImageViewDialogActivity extends Activity {
}
