/*
 * Shows a product's detail page from the HTML that the page info carries. a stores the activity,
 * action and page, creates the progress dialog and load task, and passes the HTML to setUI. setUI
 * parses it into a CommodityInfo and posts DetailPageUpdateTask to fill the views on the UI
 * thread. reload shows the dialog and runs the load task on a new thread, and showError handles
 * failure by offering the status's actions and a retry. The static accessors let those tasks and
 * listeners read and set the view's state and reach its child views.
 */
package cn.zhui.client2910072.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import unnamed.ActionItem;
import unnamed.CommodityDialogClickListener;
import unnamed.CommodityInfo;
import unnamed.ContentResult;
import unnamed.DetailPageLoadTask;
import unnamed.DetailPageUpdateTask;
import unnamed.HtmlPageInfo;
import unnamed.LoadingDialog;

/**
 * A product's detail page: its picture (which opens the album), title, prices, texts, buttons,
 * link and promotion blocks, the same commodities elsewhere, and share.
 */
public class CommodityDetailPageView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private HtmlPageInfo result;
    private boolean loading;
    /**
     * Created with the view, so posted work runs on the thread that constructed it.
     */
    private Handler uiHandler = new Handler();
    private LoadingDialog progressDialog;
    /**
     * Built in a, and reload needs it, so reload must not run before a.
     */
    private DetailPageLoadTask loadContent;
    /**
     * The four actions, pictures and sameList are filled in by other classes through the setters;
     * this class only stores them.
     */
    private ActionItem productAction;
    private ActionItem linkAction;
    private ActionItem advertAction;
    private ActionItem promotionAction;
    private String[] pictures;
    private ArrayList sameList;

    public CommodityDetailPageView(Context context) {
        super(context);
        // attachToRoot is true, so the layout's views are added straight into this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.commodity_detail, this, true);
    }

    /** Shows page, the detail page of actionItem. */
    public void a(BaseActivity activity, ActionItem actionItem, HtmlPageInfo page) {
        this.activity = activity;
        this.actionItem = actionItem;
        this.result = page;
        // Created before setUI, because showError and reload use it.
        progressDialog = LoadingDialog.create(activity);
        loadContent = new DetailPageLoadTask(this);
        setUI(activity, page.html);
    }

    /** Reads html (the page's description) and shows it on the UI thread. */
    public void setUI(BaseActivity activity, String html) {
        CommodityInfo info = null;
        try {
            // A parse failure is logged and leaves info null; the update task is still posted,
            // with null.
            info = CommodityInfo.parse(html);
        } catch (Exception e) {
            unnamed.NetUtil.logWarn("CommodityDetail", String.valueOf(e));
        }
        // Cleared before the post, so isLoading reports false even before the views are filled.
        loading = false;
        uiHandler.post(new DetailPageUpdateTask(this, info, activity));
    }

    /** Offers a failed status's actions, a reload unless hidden, and nothing else. */
    public void showError(BaseActivity activity, ContentResult status) {
        loading = false;
        progressDialog.dismiss();
        // Actions come first, then retry. With two actions and hideReload false the dialog lists
        // three entries, the last being retry; with hideReload true it lists only the two actions.
        ArrayList names = new ArrayList();
        for (int i = 0; i < status.actionItems.size(); i++) {
            names.add(((ActionItem) status.actionItems.get(i)).title);
        }
        if (!status.hideReload) {
            names.add(activity.getString(R.string.retry));
        }
        // The same array goes to the listener so it can match the tapped index to an entry.
        CharSequence[] items = (CharSequence[]) names.toArray(new CharSequence[0]);
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(items, new CommodityDialogClickListener(this, status, activity, items)).show();
    }

    /** Loads the page again. */
    public static void reload(CommodityDetailPageView view, BaseActivity activity) {
        view.progressDialog.show();
        // loadContent runs off the UI thread. The dialog stays up until something dismisses it, as
        // showError does.
        new Thread(view.loadContent).start();
    }

    /**
     * Shared cast helper for the TextView accessors below.
     */
    private static TextView text(CommodityDetailPageView view, int id) { return (TextView) view.findViewById(id); }

    public static BaseActivity getActivity(CommodityDetailPageView view) { return view.activity; }
    public static ActionItem getActionItem(CommodityDetailPageView view) { return view.actionItem; }
    public static HtmlPageInfo getResult(CommodityDetailPageView view) { return view.result; }
    public static void setResult(CommodityDetailPageView view, HtmlPageInfo result) { view.result = result; }
    public static boolean isLoading(CommodityDetailPageView view) { return view.loading; }
    public static void setLoading(CommodityDetailPageView view, boolean loading) { view.loading = loading; }
    public static Handler getUiHandler(CommodityDetailPageView view) { return view.uiHandler; }
    public static LoadingDialog getProgressDialog(CommodityDetailPageView view) { return view.progressDialog; }
    public static DetailPageLoadTask getLoadContent(CommodityDetailPageView view) { return view.loadContent; }
    public static ActionItem getProductAction(CommodityDetailPageView view) { return view.productAction; }
    public static void setProductAction(CommodityDetailPageView view, ActionItem a) { view.productAction = a; }
    public static ActionItem getLinkAction(CommodityDetailPageView view) { return view.linkAction; }
    public static void setLinkAction(CommodityDetailPageView view, ActionItem a) { view.linkAction = a; }
    public static ActionItem getAdvertAction(CommodityDetailPageView view) { return view.advertAction; }
    public static void setAdvertAction(CommodityDetailPageView view, ActionItem a) { view.advertAction = a; }
    public static ActionItem getPromotionAction(CommodityDetailPageView view) { return view.promotionAction; }
    public static void setPromotionAction(CommodityDetailPageView view, ActionItem a) { view.promotionAction = a; }
    public static String[] getPictures(CommodityDetailPageView view) { return view.pictures; }
    public static void setPictures(CommodityDetailPageView view, String[] p) { view.pictures = p; }
    /**
     * Returns the same list that setSameList stores.
     */
    public static ArrayList getCommodityItems(CommodityDetailPageView view) { return view.sameList; }
    public static void setSameList(CommodityDetailPageView view, ArrayList list) { view.sameList = list; }
    public static ImageView getMainImageView(CommodityDetailPageView view) { return (ImageView) view.findViewById(R.id.cd_image); }
    public static TextView getTitleView(CommodityDetailPageView view) { return text(view, R.id.cd_title); }
    public static TextView getPriceView(CommodityDetailPageView view) { return text(view, R.id.cd_price); }
    public static TextView getOriginalPriceView(CommodityDetailPageView view) { return text(view, R.id.cd_original_price); }
    public static TextView getDetailView(CommodityDetailPageView view) { return text(view, R.id.cd_detail); }
    public static TextView getNoteView(CommodityDetailPageView view) { return text(view, R.id.cd_note); }
    public static TextView getExtraView(CommodityDetailPageView view) { return text(view, R.id.cd_extra); }
    public static TextView getTipView(CommodityDetailPageView view) { return text(view, R.id.cd_tip); }
    public static View getProductButton(CommodityDetailPageView view) { return view.findViewById(R.id.cd_product_button); }
    public static TextView getProductButtonText(CommodityDetailPageView view) { return text(view, R.id.cd_product_button_text); }
    public static View getAdvertButton(CommodityDetailPageView view) { return view.findViewById(R.id.cd_advert_button); }
    public static TextView getAdvertButtonText(CommodityDetailPageView view) { return text(view, R.id.cd_advert_button_text); }
    public static View getLinkLayout(CommodityDetailPageView view) { return view.findViewById(R.id.cd_link); }
    public static TextView getLinkTitleView(CommodityDetailPageView view) { return text(view, R.id.cd_link_title); }
    public static TextView getLinkNameView(CommodityDetailPageView view) { return text(view, R.id.cd_link_name); }
    public static TextView getLinkInfoView(CommodityDetailPageView view) { return text(view, R.id.cd_link_info); }
    public static View getPromotionLayout(CommodityDetailPageView view) { return view.findViewById(R.id.cd_promotion); }
    /**
     * Uses the same view id as getPromotionLayout, so both return the same view.
     */
    public static View getPromotionClickView(CommodityDetailPageView view) { return view.findViewById(R.id.cd_promotion); }
    public static ImageView getPromotionImageView(CommodityDetailPageView view) { return (ImageView) view.findViewById(R.id.cd_promotion_image); }
    public static ImageView getPromotionIconView(CommodityDetailPageView view) { return (ImageView) view.findViewById(R.id.cd_promotion_icon); }
    public static TextView getPromotionTextView(CommodityDetailPageView view) { return text(view, R.id.cd_promotion_text); }
    public static View getSameListLayout(CommodityDetailPageView view) { return view.findViewById(R.id.cd_same); }
    public static ListView getSameListView(CommodityDetailPageView view) { return (ListView) view.findViewById(R.id.cd_same_list); }
    public static ImageView getShareButton(CommodityDetailPageView view) { return (ImageView) view.findViewById(R.id.cd_share); }
}
