/*
 * Fetches the receiver address in the background while a loading dialog shows, then acts on the
 * result on the UI thread. A successful result either starts BaseActivity with the address and the
 * action item's fields as extras, or, when mode is negative, adds an address management view to
 * the given layout. A failed status or a missing result shows a message instead. The failure paths
 * cast the context to Activity, and so does mode 1.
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
import cn.zhui.client2910072.view.WeShopReceiverAddressMgtView;

public final class ReceiverLoadTask extends AsyncTask 

{
	    private Context context;
		private LoadingDialog progressDialog;
		private ActionItem item;
		private Intent intent;
		private AddressInfo info;
		private int mode;
		private InnerItem innerItem;
		private LayoutRelative layout;
		private RelativeLayout.LayoutParams layoutParams;
		public ReceiverLoadTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
		{
			this.context = context;
			this.item = item;
			this.mode = mode;
			this.innerItem = innerItem;
			this.layout = layout;
			this.layoutParams = layoutParams;

			// The loading dialog appears as soon as the task is built, before execute is called,
			// and onPostExecute closes it.
			progressDialog = LoadingDialog.create(context);
			progressDialog.show();
		}

		@Override
		protected final Object doInBackground(Object... arg0) {
			return loadReceiverInfo();

		}


		@Override
		protected final void onPostExecute(Object result) {
			AddressInfo info = (AddressInfo) result;
	    	if(info != null)
	    	{
	    	    if(info.status.success)
	    	    {
	    	    	// Mode 0 starts the activity plainly and mode 1 starts it for a result; any
	    	    	// mode above 1 builds the intent without starting it.
	    	    	if(mode >= 0)
	    	    	{
	    	    		intent = new Intent(context, BaseActivity.class);
	    	    		// this.info is the field set by loadReceiverInfo, the same object that
	    	    		// arrives here as result.
	    	    		intent.putExtra("ReceiverInfo", this.info);
	    	    		intent.putExtra("ActionItem", item);
	    	    		intent.putExtra("ZID",item.zid);
	    	        	intent.putExtra("ActionID", item.actionId);
	    	        	intent.putExtra("SourceID",item.sourceId);
	    	        	intent.putExtra("ActionParam", item.actionParam);
	    	    		intent.putExtra("InnerItem", innerItem);

	    	    		// Without keepHistory, the started activity is not kept on the back stack.
	    	    		if(!item.keepHistory)
	    	    			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	    	    		if(mode == 0)
	    	    		{
			    	    	context.startActivity(intent);
	    	    		}
	    	    		else if(mode == 1)
	    	    		{
	    	    			((Activity) context).startActivityForResult(intent, 60234);
	    	    		}
	    	    	}
	    	    	else
	    	    	{
	    	    		WeShopReceiverAddressMgtView weshopaddress = new WeShopReceiverAddressMgtView(context);
		        		weshopaddress.setLayoutParams(layoutParams);
		        		weshopaddress.setReceiverInfo((BaseActivity)context, this.info);
		        		layout.addView(weshopaddress);
	    	    	}

	    	    }
	    	    else
	    	    {
		    		ActionHelper.showMessage((Activity)context, info.status.message, info.status);
		    	}
	    	}
	    	else
	    	{
	    		// A null result, which also comes back when the fetch throws, shows a generic
	    		// address error.
	    		String errInfo = context.getString(R.string.dialog_get_address_error);
	    		
	    		ActionHelper.showMessage((Activity)context, errInfo, null);
	    	}
	    	// The dialog is dismissed on every result path, after the navigation or message.
	    	progressDialog.dismiss();
	    	super.onPostExecute(result);
		}


		private AddressInfo loadReceiverInfo()
		{
				try
				{
					info = NetUtil.getReceiverInfo(context);
				}
				catch (Exception e) 
				{
					e.printStackTrace();
			    }
			    return info;
			    
		}

}
