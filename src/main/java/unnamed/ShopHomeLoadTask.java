/*
 * Loads a shop home page in the background, then either opens it in a new screen or adds it
 * inline. The constructor shows a loading dialog. doInBackground requests wsindex with the action
 * item's params and stores the parsed ShopHomeResult in the result field, which onPostExecute
 * reads. For a successful result, mode 0 starts BaseActivity, mode 1 starts it for result with
 * code 60234, and a negative mode adds a WeShopShopHomeView to the container. A failed or missing
 * result shows a message. The dialog is dismissed at the end of onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.component.LayoutRelative;
import cn.zhui.client2910072.view.WeShopShopHomeView;

public final class ShopHomeLoadTask extends AsyncTask {
	private ActionItem actionItem;
	private Context context;
	private InnerItem innerItem;
	private int mode;
	private LayoutRelative container;
	private LoadingDialog progressDialog;
	private Intent intent;
	private ShopHomeResult result;
	private RelativeLayout.LayoutParams layoutParams;

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadShopHome();
	}

	@Override
	protected final void onPostExecute(Object data) {
		ShopHomeResult shopHomeResult = (ShopHomeResult) data;
		// result is still null when the request threw before any reply was parsed, which leads to
		// the network error message.
		if (result != null) {
			if (result.result.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ShopHomeIndex", result);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory the new screen uses FLAG_ACTIVITY_NO_HISTORY, so it
					// leaves the back stack once the user moves away.
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					if (mode == 0)
						context.startActivity(intent);
					else if (mode == 1)
						((Activity) context).startActivityForResult(intent,
								60234);
				} else {
					// A negative mode builds the page in place with the given layout params
					// instead of starting a screen.
					WeShopShopHomeView view = new WeShopShopHomeView(context);
					view.setLayoutParams(layoutParams);
					view.setData((BaseActivity) context, actionItem, result);

					container.addView(view);
				}
			} else {
				ActionHelper.showMessage((Activity) context,
						result.result.message, result.result);
			}
		} else
			ActionHelper.showMessage((Activity) context,
					context.getString(R.string.wsmain_network_error), null);
		progressDialog.dismiss();
		super.onPostExecute(shopHomeResult);
	}

	public ShopHomeLoadTask(Context context, ActionItem item, int mode,
			InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog is created and shown in the constructor, so the task has to be built on the
		// UI thread.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	private ShopHomeResult loadShopHome() {
		try {
			Context context = this.context;
			String params = this.actionItem.actionParam;

			// The action param is used as is as the start of the query string, and the common
			// params follow it.
			String url = ServerConfig.getBaseUrl(context, "")
					+ "/weshop/shop/wsindex." + ServerConfig.pageExtension + "?"
					+ params + ServerConfig.getCommonParams(context);

			result = new ShopHomeResult(HttpClient.request(context, url, 0,
					true, false));
		} catch (Exception e) {
			e.printStackTrace();
			this.progressDialog.dismiss();
		}
		return result;
	}
}
