/*
 * Runs on the UI thread after a message was sent successfully, and appends the returned chat
 * message to the end of the history. Its time is compared with the view's last time: if they are
 * under 20 minutes apart the time is blanked, and either way the last time moves to this message.
 * The first append creates and sets the adapter; later ones refresh the list and scroll to the new
 * last row. The input bar is then cleared.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class MessageAppendRunnable implements Runnable{
	private MessageHistoryLoader loader;
	private MessageSendResult result;
	
	MessageAppendRunnable(MessageHistoryLoader loader, MessageSendResult result)
	{
		this.loader=loader;
		this.result=result;
	}
	
	@Override
	public final void run()
	{
		// With no last time the reference stays 0, so the gap is the message's whole epoch time in
		// minutes and its time is kept.
		long referenceTime=0L;
		try
		{
			if(WeShopMessageHistroyListView.getLastTime(loader.owner.listView)!=null&&!WeShopMessageHistroyListView.getLastTime(loader.owner.listView).equals(""))
			{
				referenceTime=WeShopMessageHistroyListView.getDateFormat(loader.owner.listView).parse(WeShopMessageHistroyListView.getLastTime(loader.owner.listView)).getTime();
			}
			// For example, a last time of 10:00 and a new time of 10:12 give 12 and blank the
			// time, while 10:25 gives 25 and keeps it.
			long currentTime=WeShopMessageHistroyListView.getDateFormat(loader.owner.listView).parse(result.chatMessage.time).getTime();
			
			// 间隔的分钟数
			referenceTime=(currentTime-referenceTime)/1000L/60L;
			
			WeShopMessageHistroyListView.setLastTime(loader.owner.listView, result.chatMessage.time);
			if(referenceTime<20L)
			{
				result.chatMessage.time="";
			}
		}
		catch(ParseException pE)
		{
			// An unparsable time leaves the message's time and the last time unchanged, but the
			// message is still appended.
			pE.printStackTrace();
		}
		WeShopMessageHistroyListView.getMessages(loader.owner.listView).add(result.chatMessage);
		if(loader.owner.listView.adapter==null)
		{
			loader.owner.listView.adapter=new MessageAdapter(loader.owner.listView, WeShopMessageHistroyListView.getActivity(loader.owner.listView), WeShopMessageHistroyListView.getMessages(loader.owner.listView));
			WeShopMessageHistroyListView.getListView(loader.owner.listView).setAdapter(loader.owner.listView.adapter);
		}
		else
		{
			loader.owner.listView.adapter.notifyDataSetChanged();
			WeShopMessageHistroyListView.getListView(loader.owner.listView).setSelection(WeShopMessageHistroyListView.getMessages(loader.owner.listView).size()-1);
		}
		WeShopMessageHistroyListView.getInputBar(loader.owner.listView).setMessage("");
	}
}
