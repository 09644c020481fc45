/*
 * Loads a detail page for an action item in the background. It then opens the page in a new
 * BaseActivity or places a matching detail view in a given container. The constructor shows a
 * loading dialog at once, doInBackground fetches the page, and onPostExecute reads the stored
 * result, shows it or a message, and dismisses the dialog. Mode 0 starts the activity, mode 1
 * starts it for a result, and a negative mode builds a view chosen by the item's detail type. The
 * given text is appended to the action parameter of the request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.component.LayoutRelative;
import cn.zhui.client2910072.view.CommodityDetailPageView;
import cn.zhui.client2910072.view.ContentShowView;
import cn.zhui.client2910072.view.PersonDetailPageView;
import cn.zhui.client2910072.view.WeiboDetailPageView;

public final class DetailOpenTask
		extends AsyncTask {
private String text;
private Context context;
private ActionItem actionItem;
private InnerItem innerItem;
private int mode;
private HtmlPageInfo result;

private LoadingDialog progress;
private Intent intent;

private LayoutRelative container;
private RelativeLayout.LayoutParams layoutParams;
public DetailOpenTask(Context context,
	ActionItem actionItem, String text, int mode,
	InnerItem innerItem, LayoutRelative container,
	RelativeLayout.LayoutParams layoutParams)
{
this.context = context;
this.actionItem = actionItem;
this.mode = mode;
this.innerItem = innerItem;
this.container = container;
this.layoutParams = layoutParams;
this.text = text;
// The dialog is shown here, before execute, and dismissed only at the end of onPostExecute, so it
// stays up for the whole load.
this.progress = LoadingDialog.create(this.context);
this.progress.show();
}
private HtmlPageInfo loadContent() {
	try 
	{
	// Detail types 2, 3 and 301 send the same fixed arguments, including 200 and an empty source
	// id. Every other type sizes the request to the screen and reads a stored preference.
	switch (this.actionItem.detailType)
	{
		case 2:
			this.result = NetUtil.loadHtmlPage(this.context, this.actionItem.zid, this.actionItem.actionId, "", this.actionItem.actionParam + this.text, 1, 0, "", "", 200, this.actionItem, true);
			break;
		case 3:
		case 301:
			this.result = NetUtil.loadHtmlPage(this.context, this.actionItem.zid, this.actionItem.actionId, "", this.actionItem.actionParam + this.text, 1, 0, "", "", 200, this.actionItem, true);
			break;
		default:
			DisplayMetrics metrics = new DisplayMetrics();
			((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// The width is the screen width less 40 pixels, so 1080 gives 1040. Only a result of
			// exactly 0 falls back to 280.
			int width = metrics.widthPixels - 40;
			if (width == 0)
				width = 280;
			SharedPreferences prefs = this.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
			// The NoOptimize value from the htmlshow preferences is passed to the request, and is
			// 0 when it was never stored.
			int noOptimize = prefs.getInt("NoOptimize", 0);
			this.result = NetUtil.loadHtmlPage(this.context, this.actionItem.zid, this.actionItem.actionId, this.actionItem.sourceId, this.actionItem.actionParam + this.text, 1, noOptimize, "", "", width, this.actionItem, false);
		}
	}catch (Exception e) {
	// The exception is only printed and result stays null, which onPostExecute reports with the
	// load-error message.
	e.printStackTrace(); 
	} 
	return this.result;
}

@Override
protected Object doInBackground(Object[] params) {
	return this.loadContent();
}

@Override
protected void onPostExecute(Object result) {
	HtmlPageInfo pageInfo = (HtmlPageInfo) result;
	// The stored field is checked, not the parameter; once loadContent has returned, both hold the
	// same object.
	if (this.result != null) {
		if (this.result.status.success) {
			// A non-negative mode puts the page, the action item, its ids and parameter, and the
			// inner item into an intent for BaseActivity.
			if (this.mode >= 0) {
				this.intent = new Intent(this.context,
						BaseActivity.class);
				this.intent.putExtra("HtmlPageInfo", this.result);
				this.intent.putExtra("ActionItem", this.actionItem);
				this.intent.putExtra("ZID", this.actionItem.zid);
				this.intent.putExtra("ActionID", this.actionItem.actionId);
				this.intent.putExtra("SourceID", this.actionItem.sourceId);
				this.intent.putExtra("ActionParam",
						this.actionItem.actionParam);
				this.intent.putExtra("InnerItem", this.innerItem);
				// The page leaves the back stack unless history is kept.
				if (!this.actionItem.keepHistory)
					this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				if (this.mode == 0)
					this.context.startActivity(intent);
				else if (this.mode == 1)
				((Activity) this.context).startActivityForResult(
				intent, 60234);
			} else {
				// The view type follows the detail type that shaped the request: 2 commodity, 3
				// weibo, 301 person. Any other type, 0 included, gets the general content view.
				// Each view takes the given layout parameters before it is added to the container.
				switch (this.actionItem.detailType) 
				{
					case 2:
						CommodityDetailPageView commodityDetailPageView = new CommodityDetailPageView(
								this.context);
						commodityDetailPageView
								.setLayoutParams(this.layoutParams);
						commodityDetailPageView.a((BaseActivity) this.context,
								this.actionItem, this.result);
						this.container.addView(commodityDetailPageView);
						break;
					case 3:
						WeiboDetailPageView weiboDetailPageView = new WeiboDetailPageView(
								this.context);
						weiboDetailPageView
								.setLayoutParams(this.layoutParams);
						weiboDetailPageView.a((BaseActivity) this.context,
								this.actionItem, this.result);
						this.container.addView(weiboDetailPageView);
						break;
					case 301:
						PersonDetailPageView personDetailPageView = new PersonDetailPageView(
								this.context);
						personDetailPageView
								.setLayoutParams(this.layoutParams);
						personDetailPageView.a((BaseActivity) this.context,
								this.actionItem, this.result);
						this.container.addView(personDetailPageView);
						break;
					case 0:
					default:
						ContentShowView contentView = new ContentShowView(
								this.context);
						contentView
								.setLayoutParams(this.layoutParams);
						contentView
								.init((BaseActivity) this.context,
										this.actionItem,
										this.result);
						this.container.addView(contentView);
				}
			}
		} else
			ActionHelper.showMessage((Activity) this.context,
					this.result.status.message, this.result.status);
	} else
		ActionHelper.showMessage((Activity) this.context,
				this.context.getString(R.string.CMSG_LOAD_WEBPAGE_ERROR),
				null);
	// This runs after every branch, whether the page succeeded, returned a failed status or was
	// null.
	this.progress.dismiss();
	super.onPostExecute(pageInfo);
}

}
