/*
 * Hosts an AlbumView in the base screen's content layer. The album's paths, gallery, counter and
 * adapter sit in private fields that other classes reach only through the static getters and
 * setters.
 */
package cn.zhui.client2910072;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import cn.zhui.client2910072.component.LayoutRelative;
import unnamed.AlbumAdapter;
import unnamed.AlbumView;

/**
 * A product's pictures ("piclist"), one at a time, with an "i/N" counter.
 */
public class AlbumActivity extends BaseActivity {
    public int imageWidth;
    public int imageHeight;
    /** The layer whose swipes may open the side menu. */
    public LayoutRelative touchLayer;
    private String[] paths;
    private Gallery gallery;
    private TextView counter;
    private AlbumAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The swipe layer is the same LayoutRelative as the base content layer and the base's
        // slidingMenu.
        touchLayer = contentLayout;
        imageWidth = screenWidth;
        // Pictures are sized square: both sides equal the screen width in pixels.
        imageHeight = screenWidth;
        // AlbumView receives this activity twice, as its Context and as the album host whose
        // static accessors it can use.
        contentLayout.addView(new AlbumView(this, this));
    }

    /** Shows the first picture. */
    public void loadPicture(Object unused, Object unused2) {
        // The gallery must already be stored through setGallery; both arguments are ignored.
        gallery.setSelection(0);
    }

    public static String[] getPaths(AlbumActivity a) { return a.paths; }
    public static void setPaths(AlbumActivity a, String[] p) { a.paths = p; }
    public static Gallery getGallery(AlbumActivity a) { return a.gallery; }
    public static void setGallery(AlbumActivity a, Gallery g) { a.gallery = g; }
    public static TextView getCounter(AlbumActivity a) { return a.counter; }
    public static void setCounter(AlbumActivity a, TextView c) { a.counter = c; }
    public static AlbumAdapter getAdapter(AlbumActivity a) { return a.adapter; }
    public static void setAdapter(AlbumActivity a, AlbumAdapter ad) { a.adapter = ad; }
}
