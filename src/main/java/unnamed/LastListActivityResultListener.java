/*
 * Reloads the latest-messages list from its first page whenever any activity result carries result
 * code 60235, whatever the request code. It clears the list, refreshes the adapter so the empty
 * list shows, sets page 1, and starts the load task on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2910072.view.WeShopMessageLastListView;

public final class LastListActivityResultListener implements ActivityResultListener
{
	private WeShopMessageLastListView listView;
    
    public LastListActivityResultListener(WeShopMessageLastListView listView)
    {
    	this.listView = listView;
    }
	
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if(resultCode==60235)
        {
        	WeShopMessageLastListView.getMessages(this.listView).clear();
        	WeShopMessageLastListView.getAdapter(this.listView).notifyDataSetChanged();
        	WeShopMessageLastListView.setPage(this.listView, 1);
        	new Thread(WeShopMessageLastListView.getLoadTask(this.listView)).start();
        }
    }
}
