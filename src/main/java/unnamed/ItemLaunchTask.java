/*
 * Loads item details for an ActionItem off the UI thread and then opens them. The constructor
 * shows a loading dialog, and doInBackground fetches and parses the detail page into itemInfo.
 * onPostExecute, on the UI thread, then starts BaseActivity with the details, adds a detail view
 * to the given container, or shows an error, and finally dismisses the dialog. The context must be
 * an Activity for the error and result paths and a BaseActivity for the overlay.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.component.LayoutRelative;
import cn.zhui.client2910072.view.WeShopDetailPageView;

public final class ItemLaunchTask extends AsyncTask {
    private ItemDetailResult itemInfo;
    private Context context;
    private ActionItem actionItem;
    private int launchMode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog progressDialog;
    private Intent launchIntent;

    @Override
    protected final Object doInBackground(Object[] params) {
	return loadItemDetails();
    }

    @Override
    protected final void onPostExecute(Object result) {
	ItemDetailResult info = (ItemDetailResult) result;
	if (itemInfo != null) {
	    if (itemInfo.status.success) {
		// 打开commodity activity
		if (launchMode >= 0) {
		    launchIntent = new Intent(context, BaseActivity.class);
		    launchIntent.putExtra("WeShopItemInfo", itemInfo);
		    launchIntent.putExtra("ActionItem", actionItem);
		    launchIntent.putExtra("ZID", actionItem.zid);
		    launchIntent.putExtra("ActionID", actionItem.actionId);
		    launchIntent.putExtra("SourceID", actionItem.sourceId);
		    launchIntent.putExtra("ActionParam", actionItem.actionParam);
		    launchIntent.putExtra("InnerItem", innerItem);
		    // Without keepHistory, the detail activity is not kept in the back stack once the user
		    // leaves it.
		    if (!actionItem.keepHistory) {
			launchIntent
				.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		    }
		    if (launchMode == 0) {
			context.startActivity(launchIntent);
		    } else if (launchMode == 1) {
			((Activity) context).startActivityForResult(
				launchIntent, 60234);
		    }
		} else {
		    // 在overLay中打开商品
		    WeShopDetailPageView detailPageView = new WeShopDetailPageView(
			    context);
		    detailPageView.setLayoutParams(layoutParams);
		    detailPageView.init((BaseActivity) context, actionItem,
			    itemInfo);
		    container.addView(detailPageView);
		}
	    } else {
		ActionHelper.showMessage((Activity) context, itemInfo.status.message, itemInfo.status);
	    }
	} else {
	    ActionHelper.showMessage((Activity) context, context
		    .getString(R.string.CMSG_LOAD_WEBPAGE_ERROR), null);
	}
	// Reached on every path that does not throw, so the dialog shown by the constructor is closed.
	progressDialog.dismiss();
	super.onPostExecute(info);
    }

    public ItemLaunchTask(Context context, ActionItem actionItem,
	    int launchMode, InnerItem innerItem, LayoutRelative container,
	    RelativeLayout.LayoutParams layoutParams) {
	this.context = context;
	this.actionItem = actionItem;
	this.launchMode = launchMode;
	this.innerItem = innerItem;
	this.container = container;
	this.layoutParams = layoutParams;
	this.progressDialog = LoadingDialog.create(context);
	progressDialog.show();
    }

    private ItemDetailResult loadItemDetails() {
	try {
	    Context context = this.context;
	    // A non-numeric sourceId throws here and is caught, leaving itemInfo null so onPostExecute
	    // shows the load error.
	    long itemId = Long.parseLong(actionItem.sourceId);
	    String url = ServerConfig.getBaseUrl(context, "") + "/weshop/item/WsItemDetails." + ServerConfig.pageExtension + "?itemId=" + itemId + ServerConfig.getCommonParams(context);
	    this.itemInfo = new ItemDetailResult(HttpClient.request(context, url, 0, true, false));
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return itemInfo;
    }
}
