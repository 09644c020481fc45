/*
 * Fetches page 1 of friend dynamics, 20 items, off the UI thread while a loading dialog shows,
 * then acts on the outcome on the UI thread. A non-negative mode packs the page and the action
 * item's fields into an intent for BaseActivity: mode 0 starts it plainly and mode 1 starts it for
 * a result with request code 60234. A negative mode instead builds a WeShopFriendDynamicView and
 * adds it to the given layout. A failed status shows the server's message, and a missing page
 * shows a load error. The dialog is dismissed on every path.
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
import cn.zhui.client2910072.view.WeShopFriendDynamicView;

public final class FriendDynamicLoader extends AsyncTask
{
	private ActionItem actionItem;
	private Context context;
	private DynamicPage dynamicList;
	private InnerItem innerItem;
	private int mode;
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative layout;
	
	private LoadingDialog progressDialog;
	private Intent intent;
	
	@Override
	protected final Object doInBackground(Object[] params)
	{
		return loadDynamicList();
	}
	
	@Override
	protected final void onPostExecute(Object result)
	{
		DynamicPage page = (DynamicPage) result;
		// Reads the field that loadDynamicList fills, not the result argument. The field stays
		// null when the request threw.
		if (dynamicList != null)
		{
			if (dynamicList.status.success)
			{
				if (mode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("FriendDynamicList", dynamicList);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					if (!actionItem.keepHistory)
					{
						// The new screen is dropped from the back stack when the user leaves it.
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// A mode above 1 builds the intent but starts nothing.
					if (mode == 0)
					{
						context.startActivity(intent);
					}
					else if (mode == 1)
					{
						((Activity) context).startActivityForResult(intent, 60234);
					}
				}
				else
				{
					WeShopFriendDynamicView dynamicView = new WeShopFriendDynamicView(context);
					dynamicView.setLayoutParams(layoutParams);
					dynamicView.setData((BaseActivity) context, dynamicList);
					layout.addView(dynamicView);
				}
			}
			else
			{
				ActionHelper.showMessage((Activity) context, dynamicList.status.message, dynamicList.status);
			}
		}
		else
		{
			ActionHelper.showMessage((Activity) context, context.getString(R.string.CMSG_LOAD_WEBPAGE_ERROR), null);
		}
		// After a request that threw, this is the second dismiss; loadDynamicList already
		// dismissed the dialog once.
		progressDialog.dismiss();
		super.onPostExecute(page);
	}

	/**
	 * Creating the loader shows the dialog at once, before execute is called. The context must be
	 * an Activity because of the casts in onPostExecute, and it must be a BaseActivity when mode
	 * is negative.
	 */
	public FriendDynamicLoader(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}
	
	/**
	 * Stores the page in the field as well as returning it, because onPostExecute checks the
	 * field. On an exception the field keeps its old value, which is null for a new loader.
	 */
	private DynamicPage loadDynamicList()
	{
		try
		{
			dynamicList = NetUtil.getFriendDynamicList(context, 1, 20);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			progressDialog.dismiss();
		}
		return dynamicList;
	}
}
