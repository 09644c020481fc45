/*
 * Merges a loaded history page into the view's message list on the UI thread. Each page item is
 * inserted at the front in page order, so the page's last item ends up on top. A message within 20
 * minutes of its neighbour has its time blanked. A placeholder with id 0 sits at the top while
 * more pages remain. Page 1 builds a new adapter, and later pages refresh the existing one. Paging
 * state then comes from the result.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class HistoryRefreshRunnable implements Runnable{
	private WeShopMessageHistroyListView view;
    
    public HistoryRefreshRunnable(WeShopMessageHistroyListView view){
        this.view = view;
    }
    
    @Override
	public final void run()
	{
		ChatMessage emptyMessage;
		long timeInterval;
		// A leading id-0 message is the placeholder. It is taken out so the new page goes beneath
		// the top, and it is added back later only if more pages remain.
		if (WeShopMessageHistroyListView.getMessages(this.view).size() > 0 && ((ChatMessage)WeShopMessageHistroyListView.getMessages(this.view).get(0)).id == 0L)
		{
			WeShopMessageHistroyListView.getMessages(this.view).remove(0);
			
		}
		if (WeShopMessageHistroyListView.getHistoryResult(this.view).messages.size() > 0)
		{
			if (WeShopMessageHistroyListView.getPage(this.view) == 1)
			{
				// On page 1 the reference starts at the first returned message's time. That
				// message compares with itself, gets a gap of 0 and is blanked.
				WeShopMessageHistroyListView.setFirstTime(this.view, ((ChatMessage)WeShopMessageHistroyListView.getHistoryResult(this.view).messages.get(0)).time);
				WeShopMessageHistroyListView.setLastTime(this.view, ((ChatMessage)WeShopMessageHistroyListView.getHistoryResult(this.view).messages.get(0)).time);
			}
			for (int i = 0; i < WeShopMessageHistroyListView.getHistoryResult(this.view).messages.size(); i++)
			{
				emptyMessage = (ChatMessage)WeShopMessageHistroyListView.getHistoryResult(this.view).messages.get(i);
				try
				{
					// Gap in minutes from the message to the reference. For example, a reference
					// 35 minutes after the message gives 35 and keeps the time, while one 10
					// minutes after gives 10 and blanks it.
					timeInterval = WeShopMessageHistroyListView.getDateFormat(this.view).parse(WeShopMessageHistroyListView.getFirstTime(this.view)).getTime() - WeShopMessageHistroyListView.getDateFormat(this.view).parse(emptyMessage.time).getTime();
					timeInterval = timeInterval / 1000L / 60L;
					// The reference moves to each message in turn, so gaps are measured between
					// neighbours and not from the page's first item.
					WeShopMessageHistroyListView.setFirstTime(this.view, emptyMessage.time);
					// A negative gap, where the message is later than the reference, also counts
					// as under 20 and is blanked.
					if (timeInterval  < 20L)
					{
						emptyMessage.time = "";
					}
				}
				catch (ParseException e)
				{
					// An unparsable time leaves the message unchanged, and the reference stays
					// where it was.
					e.printStackTrace();
				}
				WeShopMessageHistroyListView.getMessages(this.view).add(0, WeShopMessageHistroyListView.getHistoryResult(this.view).messages.get(i));
			}
			// The placeholder goes back on top only while the server reports more pages than the
			// current one.
			if (WeShopMessageHistroyListView.getHistoryResult(this.view).paging.pageCount > WeShopMessageHistroyListView.getPage(this.view))
			{
				emptyMessage = new ChatMessage();
				WeShopMessageHistroyListView.getMessages(this.view).add(0, emptyMessage);
			}
			if (WeShopMessageHistroyListView.getPage(this.view) > 1)
			{
				this.view.adapter = (MessageAdapter)WeShopMessageHistroyListView.getListView(this.view).getAdapter();
				this.view.adapter.messages = WeShopMessageHistroyListView.getMessages(this.view);
				this.view.adapter.notifyDataSetChanged();
				// Scrolls to the index equal to the new page's size, near the boundary between the
				// inserted rows and those shown before.
				WeShopMessageHistroyListView.getListView(this.view).setSelection(WeShopMessageHistroyListView.getHistoryResult(this.view).messages.size());
			}
			else
			{
				this.view.adapter = new MessageAdapter(this.view, WeShopMessageHistroyListView.getActivity(this.view), WeShopMessageHistroyListView.getMessages(this.view));
				WeShopMessageHistroyListView.getListView(this.view).setAdapter(this.view.adapter);
				WeShopMessageHistroyListView.getListView(this.view).setSelection(this.view.adapter.getCount());
			}
		}
		// Runs even for an empty page, so the loading flag clears and the paging state follows the
		// server.
		WeShopMessageHistroyListView.setLoading(this.view, false);
		WeShopMessageHistroyListView.setPageCount(this.view, WeShopMessageHistroyListView.getHistoryResult(this.view).paging.pageCount);
		WeShopMessageHistroyListView.setPage(this.view, WeShopMessageHistroyListView.getHistoryResult(this.view).paging.page);
	}
}
