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
import cn.zhui.client2910072.view.WeShopCartView;
import cn.zhui.client2910072.view.WeShopFinishView;
import cn.zhui.client2910072.view.WeShopOrderCartView;
import cn.zhui.client2910072.view.WeShopOrderSubmitView;
import cn.zhui.client2910072.view.WeShopReceiverAddressAddView;
import cn.zhui.client2910072.view.WeShopReceiverAddressDetailView;
import cn.zhui.client2910072.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2910072.view.WeShopSelectCityView;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.AddressInfo;
import unnamed.CartListResult;
import unnamed.CityListResult;
import unnamed.FinishListener;
import unnamed.OrderCartResult;
import unnamed.OrderResult;
import unnamed.ReceiverInfo;
import unnamed.ResultListener;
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
        if (extras.containsKey("ShopCartListInfo")) {
            WeShopCartView view = new WeShopCartView(this);
            view.bind(this, (CartListResult) extras.getSerializable("ShopCartListInfo"));
            return view;
        }
        if (extras.containsKey("OrderCartInfo")) {
            WeShopOrderCartView view = new WeShopOrderCartView(this);
            view.bind(this, (OrderCartResult) extras.getSerializable("OrderCartInfo"));
            return view;
        }
        if (extras.containsKey("WsOrderInfo")) {
            WeShopOrderSubmitView view = new WeShopOrderSubmitView(this);
            view.bind(this, (OrderResult) extras.getSerializable("WsOrderInfo"));
            return view;
        }
        if (extras.containsKey("IsModify")) {
            WeShopReceiverAddressAddView view = new WeShopReceiverAddressAddView(this);
            view.bind(this, extras.getBoolean("IsModify"), (ReceiverInfo) extras.getSerializable("ReceiverInfo"));
            return view;
        }
        if (extras.getSerializable("ReceiverInfo") instanceof AddressInfo) {
            WeShopReceiverAddressMgtView view = new WeShopReceiverAddressMgtView(this);
            view.setReceiverInfo(this, (AddressInfo) extras.getSerializable("ReceiverInfo"));
            return view;
        }
        if (extras.getSerializable("ReceiverInfo") instanceof ReceiverInfo) {
            WeShopReceiverAddressDetailView view = new WeShopReceiverAddressDetailView(this);
            view.bind(this, (ReceiverInfo) extras.getSerializable("ReceiverInfo"));
            return view;
        }
        if (extras.containsKey("cityListInfo")) {
            WeShopSelectCityView view = new WeShopSelectCityView(this);
            view.bind(this, (CityListResult) extras.getSerializable("cityListInfo"), extras.getInt("level"),
                    extras.getParcelableArrayList("preCity"));
            return view;
        }
        if (extras.containsKey("buyok")) {
            WeShopFinishView view = new WeShopFinishView(this);
            view.bind(this, extras.getBoolean("buyok"), extras.getLong("toUID"));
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
}
