package cn.zhui.client2910072;

import android.app.Activity;

/** Area C's image dialog; only the class that area B's rows open. */
public class ImageViewDialogActivity extends Activity {
}
