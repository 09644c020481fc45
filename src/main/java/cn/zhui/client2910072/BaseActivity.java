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
import cn.zhui.client2910072.view.WeShopFriendDynamicView;
import cn.zhui.client2910072.view.WeShopCommentListView;
import unnamed.ActionHelper;
import cn.zhui.client2910072.view.WeShopPersonalCenterView;
import cn.zhui.client2910072.view.WeShopAlbumView;
import cn.zhui.client2910072.view.WeShopEvaluationView;
import unnamed.ActionItem;
import unnamed.AlbumItem;
import unnamed.ActivityResultListener;
import unnamed.OrderListPageResult;
import unnamed.DynamicPage;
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
        if (extras.containsKey("CoverInfo")) {
            WeShopAlbumView view = new WeShopAlbumView(this);
            view.setup(this, (AlbumItem) extras.getSerializable("CoverInfo"), extras.getParcelableArrayList("SelectedPics"));
            return view;
        }
        if (extras.containsKey("HomePage")) {
            WeShopPersonalCenterView view = new WeShopPersonalCenterView(this);
            view.bindData(this, actionItem, (OrderListPageResult) extras.getSerializable("HomePage"));
            return view;
        }
        if (extras.containsKey("FriendDynamicList")) {
            WeShopFriendDynamicView view = new WeShopFriendDynamicView(this);
            view.setData(this, (DynamicPage) extras.getSerializable("FriendDynamicList"));
            return view;
        }
        if (actionItem != null && (actionItem.type == 222 || actionItem.type == ActionHelper.TYPE_ITEM_COMMENTS)) {
            WeShopCommentListView view = new WeShopCommentListView(this);
            view.setup(this, actionItem);
            return view;
        }
        if (actionItem != null && actionItem.type == ActionHelper.TYPE_EVALUATION) {
            WeShopEvaluationView view = new WeShopEvaluationView(this);
            view.setup(this, actionItem);
            return view;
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
}
