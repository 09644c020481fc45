/*
 * Each step is posted to the view's message queue, and the bounds are checked only when it runs,
 * so a step past either end is dropped.
 */
package cn.zhui.client2910072.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The item page's picture strip; scrollNext and scrollPrevious move it one picture, from any
 * thread.
 */
public class AutoGallery extends Gallery {
    public AutoGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scrollNext() {
        post(new Runnable() {
            public void run() {
                // Example: with 3 pictures at position 2 the check fails and the strip stays on
                // the last picture.
                if (getSelectedItemPosition() < getCount() - 1) {
                    setSelection(getSelectedItemPosition() + 1);
                }
            }
        });
    }

    public void scrollPrevious() {
        post(new Runnable() {
            public void run() {
                if (getSelectedItemPosition() > 0) {
                    setSelection(getSelectedItemPosition() - 1);
                }
            }
        });
    }
}
