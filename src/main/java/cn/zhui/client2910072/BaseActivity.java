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
import cn.zhui.client2910072.view.CListFullView;
import cn.zhui.client2910072.view.CListGalleryView;
import cn.zhui.client2910072.view.CListGridImgTxtView;
import cn.zhui.client2910072.view.CListGridView;
import cn.zhui.client2910072.view.CListView;
import unnamed.ActionItem;
import unnamed.FavListResult;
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
        if (extras.containsKey("ListInfo")) {
            FavListResult result = (FavListResult) extras.getSerializable("ListInfo");
            switch (actionItem.displayType) {
                case 1:
                    CListGridView gridView = new CListGridView(this);
                    gridView.bind(this, actionItem, result);
                    return gridView;
                case 2:
                    CListGalleryView galleryView = new CListGalleryView(this);
                    galleryView.bind(this, actionItem, result);
                    return galleryView;
                case 3:
                    CListGridImgTxtView gridImgTxtView = new CListGridImgTxtView(this);
                    gridImgTxtView.bind(this, actionItem, result);
                    return gridImgTxtView;
                case 4:
                    CListFullView fullView = new CListFullView(this);
                    fullView.bind(this, actionItem, result);
                    return fullView;
                default:
                    CListView listView = new CListView(this);
                    listView.bind(this, actionItem, result);
                    return listView;
            }
        }
        return null;
    }

    /** Shows title in the title bar. */
    public void showTitle(String title, Object unused) {
        ((TextView) findViewById(R.id.base_title)).setText(title);
    }

    /** Told of each page a list screen has loaded. */
    public void onDataLoaded(FavListResult data) {
    }
}
