/*
 * Sends the history view's input-bar text as a new message on a background thread and hands the
 * reply to the UI thread. The URL is built from the server base, the WsMsgAdd path with the
 * configured page extension, the action item's parameter, the URL-encoded text as Msg, and then
 * the common parameters. An unsuccessful status posts MessagePostRunnable, and success posts
 * MessageAppendRunnable. Exceptions are only printed, so the user sees nothing.
 */
package unnamed;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class MessageHistoryLoader implements Runnable
{
	final SendMessageListener owner;

	public MessageHistoryLoader(SendMessageListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void run()
	{
		try {
            BaseActivity activity = WeShopMessageHistroyListView.getActivity(this.owner.listView);
            String urlPrefix = WeShopMessageHistroyListView.getActionItem(this.owner.listView).actionParam;
            String message = WeShopMessageHistroyListView.getInputBar(this.owner.listView).getMessage();
            
            StringBuilder url = new StringBuilder(String.valueOf(ServerConfig.getBaseUrl(activity, "")));
            url.append("/weshop/user/WsMsgAdd.").append(ServerConfig.pageExtension).append("?").append(urlPrefix);
            url.append("&Msg=").append(URLEncoder.encode(message)).append(ServerConfig.getCommonParams(activity));
            
            MessageSendResult sendResult = new MessageSendResult(HttpClient.request(activity, url.toString(), 0, true, false));
            
            if (!sendResult.status.success){
                WeShopMessageHistroyListView.getUiHandler(this.owner.listView).post(new MessagePostRunnable(this, sendResult));
            } else {
            	WeShopMessageHistroyListView.getUiHandler(this.owner.listView).post(new MessageAppendRunnable(this, sendResult));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
	}
}
