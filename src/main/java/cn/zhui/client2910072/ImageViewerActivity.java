package cn.zhui.client2910072;

import android.app.Activity;

/** The image viewer (not area B's); only the class that area B's rows open. */
public class ImageViewerActivity extends Activity {
}
