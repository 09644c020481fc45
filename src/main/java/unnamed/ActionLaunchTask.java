/*
 * Fetches a FavListResult off the main thread behind a loading dialog, then either opens
 * BaseActivity with that result and the action's fields as extras, or adds an inline CListView to
 * a container. doInBackground stores the result in a field, and onPostExecute reads that field
 * rather than its parameter, which is the same object. The context must be an Activity for the
 * message and for-result paths, and a BaseActivity for the inline path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.component.LayoutRelative;
import cn.zhui.client2910072.view.CListView;

/**
 * 动作启动任务
 */
public final class ActionLaunchTask extends AsyncTask {
	/**
	 * 动作
	 */
	private ActionItem action;
	/**
	 * 加载对话框
	 */
	private LoadingDialog progressDialog;
	/**
	 * 私有的context
	 */
	private Context context;
	/**
	 * 私有的intent
	 */
	private Intent intent;
	/**
	 * 启动模式
	 */
	private int launchMode;
	/**
	 * 内部条目
	 */
	private InnerItem innerItem;
	/**
	 * 容器
	 */
	private LayoutRelative container;
	/**
	 * 布局参数
	 */
	private RelativeLayout.LayoutParams layoutParams;
	/**
	 * 结果
	 */
	private FavListResult result;

	/**
	 * 在后台运行执行
	 */
	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchResult();
	}

	/**
	 * 完成之后执行
	 */
	@Override
	protected final void onPostExecute(Object result) {
		final FavListResult result2 = (FavListResult) result;
		// A null field means the request threw or returned null; both cases show the generic
		// load-error message.
		if (this.result != null) {
			if (this.result.status.success) {
				// Mode 0 starts the screen plainly and mode 1 starts it for a result with request
				// code 60234. Other positive values build the intent but start nothing, and
				// negative values render the list inline.
				if (launchMode >= 0) {
					intent = new Intent(context, BaseActivity.class);

					intent.putExtra("ListInfo", this.result);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory the launched activity is flagged so it is not kept in
					// the back stack once left.
					if (!action.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (launchMode==0) {
						context.startActivity(intent);
					} else if (launchMode==1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}
				} else {
					CListView listView = new CListView(context);
		            listView.setLayoutParams(layoutParams);
		            BaseActivity activity = (BaseActivity)context;
		            listView.bind(activity, action, this.result);
		            container.addView(listView);
				}
			} else {
				ActionHelper.showMessage((Activity) context, this.result.status.message, this.result.status);
			}
		} else {
			ActionHelper.showMessage((Activity) context,  context.getString(R.string.CMSG_LOAD_WEBPAGE_ERROR), null);
		}
		// Dismissal follows every branch, including the error and inline paths, so the dialog
		// shown by the constructor always closes.
		progressDialog.dismiss();
		super.onPostExecute(result2);
	}

	/**
	 * 构造动作启动任务
	 * 
	 * @param context_
	 *            上下文
	 * @param actionItem_
	 *            动作条目
	 */
	public ActionLaunchTask(Context context_, ActionItem actionItem_, int launchMode_, InnerItem innerItem_,
			LayoutRelative container_, RelativeLayout.LayoutParams layoutParams_) {
		super();
		this.context = context_;
		this.action = actionItem_;
		this.launchMode = launchMode_;
		this.innerItem = innerItem_;
		this.container = container_;
		this.layoutParams = layoutParams_;
		// The dialog appears at construction, before the task can be executed, so it covers the
		// whole request.
		progressDialog = LoadingDialog.create(context_);
		progressDialog.show();
	}

	/**
	 * 获取数据
	 */
	private FavListResult fetchResult() {
		// Any exception is printed and swallowed, leaving the field null, which onPostExecute then
		// reports as a load error.
		try {
			result = NetUtil.requestFavList(context);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
