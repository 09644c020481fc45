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
import cn.zhui.client2910072.view.ActionView;
import cn.zhui.client2910072.view.CommodityDetailPageView;
import cn.zhui.client2910072.view.ContentShowView;
import cn.zhui.client2910072.view.PersonDetailPageView;
import cn.zhui.client2910072.view.WeiboDetailPageView;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.ApiFormList;
import unnamed.HtmlPageInfo;
import unnamed.SaveStateListener;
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
        if (extras.containsKey("HtmlPageInfo")) {
            HtmlPageInfo page = (HtmlPageInfo) extras.getSerializable("HtmlPageInfo");
            switch (actionItem.detailType) {
                case 2:
                    CommodityDetailPageView commodityView = new CommodityDetailPageView(this);
                    commodityView.a(this, actionItem, page);
                    return commodityView;
                case 3:
                    WeiboDetailPageView weiboView = new WeiboDetailPageView(this);
                    weiboView.a(this, actionItem, page);
                    return weiboView;
                case 301:
                    PersonDetailPageView personView = new PersonDetailPageView(this);
                    personView.a(this, actionItem, page);
                    return personView;
                default:
                    ContentShowView contentView = new ContentShowView(this);
                    contentView.init(this, actionItem, page);
                    return contentView;
            }
        }
        if (extras.containsKey("ApiFormShowList")) {
            ActionView formView = new ActionView(this);
            formView.bind(this, actionItem, (ApiFormList) extras.getSerializable("ApiFormShowList"), extras.getInt("ShareType"));
            return formView;
        }
        return null;
    }

    /** Shows title in the title bar. */
    public void showTitle(String title, Object unused) {
        ((TextView) findViewById(R.id.base_title)).setText(title);
    }

    /** Told of the results that come back to this screen (area G). */
    public ActivityResultListener activityResultListener;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (activityResultListener != null) {
            activityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Told when this screen saves its state (area D: forms). */
    public SaveStateListener saveStateListener;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (saveStateListener != null) {
            saveStateListener.saveState(outState);
        }
    }

    /** The action whose form this screen shows (area D). */
    public int formActionId;

    public void startAction(int actionId, Object unused) {
        formActionId = actionId;
    }

    /** Opens url (area D: a form's address). */
    public void execute(String url, Object unused) {
        startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }

    /** Shows what a loaded page says of itself: its title (area D: detail pages). */
    public void showResult(HtmlPageInfo page) {
        if (page != null && page.title != null && !page.title.equals("")) {
            showTitle(page.title, null);
        }
    }
}
