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
        slidingMenu = contentLayout;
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
        if (extras.containsKey("WebUrl")) {
            cn.zhui.client2910072.view.InnerWebView webView = new cn.zhui.client2910072.view.InnerWebView(this);
            webView.init(this, actionItem, extras.getString("WebUrl"));
            return webView;
        }
        if (extras.containsKey("HtmlPageInfo")) {
            unnamed.HtmlPageInfo info = (unnamed.HtmlPageInfo) extras.getSerializable("HtmlPageInfo");
            switch (actionItem.detailType) {
                case 2:
                    cn.zhui.client2910072.view.CommodityDetailPageView commodityView = new cn.zhui.client2910072.view.CommodityDetailPageView(this);
                    commodityView.a(this, actionItem, info);
                    return commodityView;
                case 3:
                    cn.zhui.client2910072.view.WeiboDetailPageView weiboView = new cn.zhui.client2910072.view.WeiboDetailPageView(this);
                    weiboView.a(this, actionItem, info);
                    return weiboView;
                case 301:
                    cn.zhui.client2910072.view.PersonDetailPageView personView = new cn.zhui.client2910072.view.PersonDetailPageView(this);
                    personView.a(this, actionItem, info);
                    return personView;
                default:
                    cn.zhui.client2910072.view.ContentShowView contentView = new cn.zhui.client2910072.view.ContentShowView(this);
                    contentView.init(this, actionItem, info);
                    return contentView;
            }
        }
        return null;
    }

    /** Shows title in the title bar. */
    public void showTitle(String title, Object unused) {
        ((TextView) findViewById(R.id.base_title)).setText(title);
    }

    // Area C: the content page's options menu, its page title, the sliding layer, results
    // handed to the screen, and the activity in front.
    public unnamed.ContentShowMenuHolder menuHolder;
    public LayoutRelative slidingMenu;
    public unnamed.ActivityResultListener activityResultListener;
    public unnamed.Callback resumeCallback;
    public unnamed.DestroyListener destroyListener;
    public unnamed.SaveStateListener saveStateListener;
    public unnamed.CListMapPauseHelper pauseHelper;
    public unnamed.CListMapRestoreHelper restoreHelper;

    @Override
    protected void onPause() {
        super.onPause();
        if (pauseHelper != null) {
            pauseHelper.pauseMap();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        if (saveStateListener != null) {
            saveStateListener.onSaveState(state);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        if (restoreHelper != null) {
            restoreHelper.restoreState(state);
        }
    }

    @Override
    protected void onDestroy() {
        if (destroyListener != null) {
            destroyListener.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        if (menuHolder != null) {
            menuHolder.setMenu(menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    public void showContentInfo(unnamed.HtmlPageInfo info) { showTitle(info.title, null); }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (activityResultListener != null) {
            activityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.currentActivity = this;
        if (resumeCallback != null) {
            resumeCallback.call();
        }
    }
}
