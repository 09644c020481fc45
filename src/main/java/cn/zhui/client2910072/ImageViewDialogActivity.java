/*
 * Shows a preview of one image in a dialog-styled screen: onCreate sizes a square to three
 * quarters of the screen width and passes ImageLoader the image URL for the "SourceID" extra, the
 * image view and the default_image bitmap, then hands the open button an OpenViewerListener.
 */
package cn.zhui.client2910072;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ImageLoader;
import unnamed.NetUtil;
import unnamed.OpenViewerListener;

/**
 * A dialog that previews the image of "SourceID"; its button opens the full viewer.
 */
public class ImageViewDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_dialog);
        // Multiplying before dividing keeps integer division from losing more: a 1080-pixel-wide
        // screen gives 810, so the image is requested at 810 by 810.
        int size = getResources().getDisplayMetrics().widthPixels * 3 / 4;
        new ImageLoader().loadImage(this, NetUtil.getImageUrl(this, getSourceId(this), size, size),
                (ImageView) findViewById(R.id.image_dialog_image),
                BitmapFactory.decodeResource(getResources(), R.drawable.default_image), size, size, null, 0);
        findViewById(R.id.image_dialog_open).setOnClickListener(new OpenViewerListener(this));
    }

    public static String getSourceId(ImageViewDialogActivity activity) { return activity.getIntent().getStringExtra("SourceID"); }
}
