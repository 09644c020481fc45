/*
 * Posted to the UI handler when sending a message comes back with an unsuccessful status. It shows
 * the server's status message as an error and leaves the input text in place.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopMessageHistroyListView;

final class MessagePostRunnable implements Runnable{
	private MessageSendResult result;
	private MessageHistoryLoader loader;
	
	MessagePostRunnable(MessageHistoryLoader loader, MessageSendResult result){
		this.loader=loader;
		this.result=result;
	}
	
	@Override
	public final void run()
	{
		WeShopMessageHistroyListView.showError(loader.owner.listView, WeShopMessageHistroyListView.getActivity(loader.owner.listView), result.status.message);
	}
}
