/*
 * Runs on the message list view's thread after a page of messages has been fetched. It hides the
 * loading footer and appends the page's items to the view's shared message list. On page 1 it
 * creates a MessageListAdapter over that list and attaches it. On later pages it only notifies the
 * existing adapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopMessageLastListView;

import java.util.List;

/**
 * 加载数据线程
 *
 */
public final class MessageListLoader
        implements Runnable
{
    private WeShopMessageLastListView listView;

    public MessageListLoader(WeShopMessageLastListView view)
    {
        this.listView = view;
    }

    @Override
    public final void run() {
        // The loading view is hidden even when the page came back empty.
        WeShopMessageLastListView.getFooterView(this.listView).setVisibility(View.GONE);
        // An empty page leaves the list and adapter untouched.
        if (WeShopMessageLastListView.getLastResult(this.listView).items.size() > 0) {
            for (MessageItem messageItem : (List<MessageItem>) WeShopMessageLastListView.getLastResult(this.listView).items) {
                WeShopMessageLastListView.getMessages(this.listView).add(messageItem);
            }

            // Pages after the first rely on the adapter created when page 1 loaded. The adapter
            // wraps the same list, so notifying it is enough.
            if (WeShopMessageLastListView.getPage(this.listView) > 1) {
                WeShopMessageLastListView.getAdapter(this.listView).notifyDataSetChanged();
            } else {
                WeShopMessageLastListView.setAdapter(this.listView, new MessageListAdapter(this.listView, WeShopMessageLastListView.getActivity(this.listView), WeShopMessageLastListView.getInflater(this.listView), WeShopMessageLastListView.getMessages(this.listView)));

                WeShopMessageLastListView.getListView(this.listView).setAdapter(WeShopMessageLastListView.getAdapter(this.listView));
            }
        }
    }
}
