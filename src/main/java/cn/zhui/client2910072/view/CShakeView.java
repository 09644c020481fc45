/*
 * Waits for a phone shake and shows one loaded item in the layout chosen by the action's
 * displayType. bind inflates the layout, keeps only the matching result layout visible, and
 * creates the shake detector. It then sets the activity's resume and destroy callbacks and runs
 * the resume callback at once, so shaking starts without waiting for a resume. ShakeDetector and
 * ShakeUpdateTask read and write this view's result, item and loading flag through the static
 * accessors, and onLoadFailed brings a failure back to the UI thread.
 */
package cn.zhui.client2910072.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import unnamed.ActionItem;
import unnamed.ArticleItem;
import unnamed.DensityUtil;
import unnamed.FavListResult;
import unnamed.ShakeDetector;
import unnamed.ShakeStartCallback;
import unnamed.ShakeStopCallback;
import unnamed.ShakeUpdateTask;

/**
 * Shake the phone to get one item: a product (11), post (12), card (18) or photo (19), by the
 * action's displayType.
 */
public class CShakeView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem action;
    /**
     * Created in bind, so posted work runs on the thread that called bind.
     */
    private Handler uiHandler;
    private ShakeDetector shakeDetector;
    private ShakeUpdateTask updateTask;
    private FavListResult result;
    private ArticleItem shakeItem;
    /**
     * onLoadFailed clears this through uiHandler.
     */
    private boolean loading;
    /**
     * Holds 96 dp converted to pixels in bind.
     */
    private int imageSize;

    public CShakeView(Context context) {
        super(context);
    }

    /** Waits in activity for a shake that loads an item of item's list. */
    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.action = item;
        uiHandler = new Handler();
        updateTask = new ShakeUpdateTask(this);
        imageSize = DensityUtil.dipToPx(activity, 96);
        LayoutInflater.from(activity).inflate(R.layout.shake_view, this);
        // Parallel arrays: layouts[i] is shown only when types[i] equals displayType. With
        // displayType 18 only shake_card stays visible, and any type outside these four hides all
        // of them.
        int[] layouts = {R.id.shake_product, R.id.shake_post, R.id.shake_card, R.id.shake_photo};
        int[] types = {11, 12, 18, 19};
        for (int i = 0; i < layouts.length; i++) {
            findViewById(layouts[i]).setVisibility(types[i] == item.displayType ? View.VISIBLE : View.GONE);
        }
        shakeDetector = new ShakeDetector(this);
        // Replaces the activity's callbacks, then calls the resume callback directly so detection
        // starts now.
        activity.resumeCallback = new ShakeStartCallback(this);
        activity.destroyListener = new ShakeStopCallback(this);
        activity.resumeCallback.call();
    }

    /** Rocks the shake picture. */
    public void shake() {
        // Swings between -15 and 15 degrees. The pivot is half this view's width and height,
        // applied to the image.
        RotateAnimation rock = new RotateAnimation(-15, 15, getWidth() / 2f, getHeight() / 2f);
        rock.setDuration(100);
        // Four repeats in reverse mode give five passes of 100 ms each, about half a second of
        // rocking.
        rock.setRepeatCount(4);
        rock.setRepeatMode(RotateAnimation.REVERSE);
        findViewById(R.id.shake_image).startAnimation(rock);
    }

    /** Nothing came back: says so from the UI thread; a new shake tries again. */
    public void onLoadFailed() {
        // Posted so that the flag is cleared and the toast is shown on the thread that made
        // uiHandler.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                Toast.makeText(activity, R.string.shake_nothing, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static boolean isLoading(CShakeView v) { return v.loading; }

    public static void setLoading(CShakeView v, boolean loading) { v.loading = loading; }

    public static ActionItem getAction(CShakeView v) { return v.action; }

    public static BaseActivity getActivity(CShakeView v) { return v.activity; }

    public static Handler getUiHandler(CShakeView v) { return v.uiHandler; }

    public static ShakeDetector getShakeDetector(CShakeView v) { return v.shakeDetector; }

    public static CShakeView getShaker(CShakeView v) { return v; }

    public static ShakeUpdateTask getUpdateTask(CShakeView v) { return v.updateTask; }

    public static FavListResult getResult(CShakeView v) { return v.result; }

    public static void setResult(CShakeView v, FavListResult result) { v.result = result; }

    public static ArticleItem getShakeItem(CShakeView v) { return v.shakeItem; }

    public static void setShakeItem(CShakeView v, ArticleItem item) { v.shakeItem = item; }

    public static int getShakeType(CShakeView v) { return v.action.displayType; }

    public static int getImageSize(CShakeView v) { return v.imageSize; }

    /**
     * Each of these accessors runs findViewById on every call.
     */
    public static View getResultLayout(CShakeView v) { return v.findViewById(R.id.shake_result); }

    public static View getCardLayout(CShakeView v) { return v.findViewById(R.id.shake_card); }

    public static ImageView getCardIconView(CShakeView v) { return (ImageView) v.findViewById(R.id.shake_card_icon); }

    public static TextView getCardTitleView(CShakeView v) { return (TextView) v.findViewById(R.id.shake_card_title); }

    public static ImageView getCardFlagView(CShakeView v) { return (ImageView) v.findViewById(R.id.shake_card_flag); }

    public static TextView getCardSubtitleView(CShakeView v) { return (TextView) v.findViewById(R.id.shake_card_subtitle); }

    public static TextView getCardDescView(CShakeView v) { return (TextView) v.findViewById(R.id.shake_card_desc); }

    public static View getProductLayout(CShakeView v) { return v.findViewById(R.id.shake_product); }

    public static ImageView getProductImageView(CShakeView v) { return (ImageView) v.findViewById(R.id.shake_product_image); }

    public static TextView getProductTitleView(CShakeView v) { return (TextView) v.findViewById(R.id.shake_product_title); }

    public static TextView getProductInfoView(CShakeView v) { return (TextView) v.findViewById(R.id.shake_product_info); }

    public static View getPhotoLayout(CShakeView v) { return v.findViewById(R.id.shake_photo); }

    public static ImageView getPhotoView(CShakeView v) { return (ImageView) v.findViewById(R.id.shake_photo_image); }

    public static View getPostLayout(CShakeView v) { return v.findViewById(R.id.shake_post); }

    public static ImageView getPostAvatarView(CShakeView v) { return (ImageView) v.findViewById(R.id.shake_post_avatar); }

    public static TextView getPostNameView(CShakeView v) { return (TextView) v.findViewById(R.id.shake_post_name); }

    public static TextView getPostContentView(CShakeView v) { return (TextView) v.findViewById(R.id.shake_post_content); }

    public static ImageView getPostImageView(CShakeView v) { return (ImageView) v.findViewById(R.id.shake_post_image); }
}
