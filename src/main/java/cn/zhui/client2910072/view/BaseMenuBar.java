/*
 * Builds a right-side menu overlay: a dimming shade that fills the parent, with a 200dp list
 * stacked on its right edge, and the whole view starts hidden. execute toggles between open and
 * closed by checking the view's visibility. Both directions run a 300 ms horizontal slide on the
 * list alone and report to a slide-in or slide-out listener. Static accessors that take the bar
 * read its click listener and image loader and set its animating and shown flags.
 */
package cn.zhui.client2910072.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.DensityUtil;
import unnamed.ImageLoader;
import unnamed.MenuBarAdapter;
import unnamed.MenuBarShadeClickListener;
import unnamed.MenuBarSlideInListener;
import unnamed.MenuBarSlideOutListener;

/**
 * The menu that slides in from the side over a screen: its actions with their icons; a tap
 * outside closes it.
 */
public class BaseMenuBar extends FrameLayout {
    /** Told when the bar itself is tapped. */
    public interface BarClickListener {
        void onBarClick();
    }

    private final ImageLoader imageLoader = new ImageLoader();
    private BarClickListener clickListener;
    private boolean animating;
    private boolean shown;
    private final ListView list;

    public BaseMenuBar(Activity activity, ArrayList items, String title) {
        super(activity);
        View shade = new View(activity);
        // Half-transparent black (alpha 0x80) over everything behind the list; its click listener
        // is handed this bar.
        shade.setBackgroundColor(0x80000000);
        shade.setOnClickListener(new MenuBarShadeClickListener(this));
        addView(shade, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        list = new ListView(activity);
        list.setBackgroundColor(0xFF333333);
        list.setAdapter(new MenuBarAdapter(this, activity, items, title));
        // Added after the shade, so it is drawn above the shade and receives touches over its area
        // first; 200dp is converted to pixels for the device's density.
        addView(list, new LayoutParams(DensityUtil.dipToPx(activity, 200), LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        // Starts hidden, so the first execute call takes the opening branch.
        setVisibility(GONE);
    }

    /** Opens the bar, or closes it when it is open. */
    public void execute() {
        if (getVisibility() == VISIBLE) {
            close();
        } else {
            setVisibility(VISIBLE);
            slide(0f, new MenuBarSlideInListener(this));
        }
    }

    /** Slides the bar out. */
    public void close() {
        // The slide-out starts, and visibility drops to GONE right away, without waiting for the
        // slide-out listener.
        slide(1f, new MenuBarSlideOutListener(this));
        setVisibility(GONE);
    }

    private void slide(float to, Animation.AnimationListener listener) {
        // Type 1 is RELATIVE_TO_SELF, so X offsets are fractions of the list's own width. With
        // to=0 the list moves from 1 (one width to the right, past the edge) to 0. With to=1 it
        // moves from 0 to 1. Y stays at 0 in both cases.
        TranslateAnimation animation = new TranslateAnimation(1, 1f - to, 1, to, 1, 0f, 1, 0f);
        animation.setDuration(300L);
        animation.setAnimationListener(listener);
        list.startAnimation(animation);
    }

    public static BarClickListener getClickListener(BaseMenuBar bar) { return bar.clickListener; }

    public static ImageLoader getImageLoader(BaseMenuBar bar) { return bar.imageLoader; }

    public static void setAnimating(BaseMenuBar bar, boolean animating) { bar.animating = animating; }

    public static void setShown(BaseMenuBar bar, boolean shown) { bar.shown = shown; }
}
