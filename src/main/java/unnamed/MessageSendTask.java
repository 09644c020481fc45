/*
 * Loads message history in the background, then uses the display mode to either open it in a
 * BaseActivity or embed a message-list view in a given layout. The loaded SendResult is kept in a
 * field so the UI-thread callback can pass it on.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.component.LayoutRelative;
import cn.zhui.client2910072.view.WeShopMessageHistroyListView;

/**
 * 加载消息后按显示模式打开页面或嵌入消息列表
 * 
 */
public final class MessageSendTask extends AsyncTask<Void, Void, SendResult> {

	private Context context;
	private ActionItem actionItem;
	private int mode; //显示模式
	private LoadingDialog dialog;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	
	private SendResult message;
	private Intent intent;
	
	public MessageSendTask(Context _context, ActionItem _actionItem,int mode,InnerItem innerItem,LayoutRelative layout,RelativeLayout.LayoutParams params) {
		this.context = _context;
		this.actionItem = _actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = params;
		// The loading dialog appears when the task is constructed, before execute, and is
		// dismissed at the end of onPostExecute.
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected final SendResult doInBackground(Void... params) {
		return this.fetchMessage();
	}

	@Override
	protected final void onPostExecute(SendResult result) {

		if (result!=null) {
			if (result.status.success) {
				
				// Mode 0 starts the activity. Mode 1 starts it for a result with code 60234 and
				// needs an Activity context. Other non-negative modes build the intent but start
				// nothing, and negative modes embed the list.
				if(mode>=0)
				{
					intent = new Intent(context,BaseActivity.class);
					intent.putExtra("Message", message);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					
					// Unless the action asks to keep history, the started screen is not kept in
					// the back stack.
					if (!actionItem.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if(mode==0)
					{
						
						context.startActivity(intent);
					}
					else if (mode==1)
					{
						((Activity)context).startActivityForResult(intent, 60234);

					}
						
				}
				else
				{
					
					WeShopMessageHistroyListView view = new WeShopMessageHistroyListView(context);
					view.setLayoutParams(layoutParams);
					// Embedding needs the context to be a BaseActivity, which bindMessage
					// receives.
					view.bindMessage((BaseActivity)context, message, actionItem);
					layout.addView(view);
					
				}
					
			}
			else {
				ActionHelper.showMessage((BaseActivity)context, message.status.message,message.status);
			}
		}
		else {
			// A null result shows the generic load error; fetchMessage returns null when the
			// request throws.
			ActionHelper.showMessage((Activity)context, context.getString(R.string.CMSG_LOAD_WEBPAGE_ERROR), null);
		}
		
		dialog.dismiss();
		super.onPostExecute(result);
	}


	/**
	 * 获取消息内容
	 * 
	 */
	private final SendResult fetchMessage() {
		
		try {
			// An exception is printed and leaves message null, which onPostExecute treats as a
			// load error.
			message = NetUtil.getMessageHistory(context, actionItem.actionParam, 10, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return message;
	}

}
