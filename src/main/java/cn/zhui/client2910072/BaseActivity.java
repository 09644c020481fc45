package cn.zhui.client2910072;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2910072.component.LayoutRelative;
import unnamed.ActionItem;
import unnamed.FinishClickListener;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ShopHomeResult;
import unnamed.ItemDetailResult;
import unnamed.DestroyListener;
import cn.zhui.client2910072.view.WeShopDetailPageView;
import unnamed.MessageLoadResult;
import unnamed.SendResult;
import unnamed.ActivityResultListener;
import unnamed.FinishListener;
import unnamed.ResultListener;
import cn.zhui.client2910072.view.WeShopMessageLastListView;
import cn.zhui.client2910072.view.WeShopMessageHistroyListView;
import unnamed.TouchEventListener;
import cn.zhui.client2910072.view.WeShopShopHomeView;

/**
 * The host of every action screen: it shows the view that its payload extra ("ListInfo",
 * "HtmlPageInfo", ...) calls for, under a title bar.
 */
public class BaseActivity extends Activity {
    public ImageLoader imageLoader;
    public Bitmap defaultImage;
    public Bitmap defaultAvatar;
    public Bitmap loadingImage;
    public Bitmap imageHandler;
    public int screenWidth;
    public int screenHeight;
    public LayoutRelative contentLayout;
    protected ActionItem actionItem;
    protected InnerItem innerItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        imageLoader = new ImageLoader();
        defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
        defaultAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar);
        loadingImage = defaultImage;
        imageHandler = defaultImage;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        contentLayout = (LayoutRelative) findViewById(R.id.base_content);
        findViewById(R.id.base_back).setOnClickListener(new FinishClickListener(this));
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        actionItem = (ActionItem) extras.getSerializable("ActionItem");
        innerItem = (InnerItem) extras.getSerializable("InnerItem");
        if (actionItem != null) {
            showTitle(actionItem.title, null);
        }
        View view = buildView(extras);
        if (view != null) {
            view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            contentLayout.addView(view);
        }
    }

    /** The screen's view for the payload extra it was opened with. */
    private View buildView(Bundle extras) {
        if (extras.containsKey("ShopHomeIndex")) {
            WeShopShopHomeView view = new WeShopShopHomeView(this);
            view.setData(this, actionItem, (ShopHomeResult) extras.getSerializable("ShopHomeIndex"));
            return view;
        }
        if (extras.containsKey("WeShopItemInfo")) {
            WeShopDetailPageView view = new WeShopDetailPageView(this);
            view.init(this, actionItem, (ItemDetailResult) extras.getSerializable("WeShopItemInfo"));
            return view;
        }
        if (extras.containsKey("LastMsgItemInfo")) {
            WeShopMessageLastListView view = new WeShopMessageLastListView(this);
            view.setData(this, (MessageLoadResult) extras.getSerializable("LastMsgItemInfo"));
            return view;
        }
        if (extras.containsKey("Message")) {
            WeShopMessageHistroyListView view = new WeShopMessageHistroyListView(this);
            view.bindMessage(this, (SendResult) extras.getSerializable("Message"), actionItem);
            return view;
        }
        return null;
    }

    /** Shows title in the title bar. */
    public void showTitle(String title, Object unused) {
        ((TextView) findViewById(R.id.base_title)).setText(title);
    }

    /** Closes the popup (area A writes the host's popup; this is the member area F's touch listeners call). */
    public void dismissPopup() {
    }

    /** Told of every touch on this screen. */
    public TouchEventListener touchEventListener;

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent event) {
        if (touchEventListener != null) {
            touchEventListener.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /** Told of the results that come back to this screen. */
    public ActivityResultListener activityResultListener;
    /** Told when this screen finishes. */
    public FinishListener finishListener;
    /** Told of the keys pressed on this screen. */
    public ResultListener resultListener;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (activityResultListener != null) {
            activityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void finish() {
        if (finishListener != null) {
            finishListener.onFinish();
        }
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (resultListener != null) {
            resultListener.onResult(keyCode);
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Told when this screen is destroyed. */
    public DestroyListener destroyListener;

    @Override
    protected void onDestroy() {
        if (destroyListener != null) {
            destroyListener.onDestroy();
        }
        super.onDestroy();
    }
}
