/*
 * A tap on the chat's load-more row shows the row's progress view and advances the list's page
 * with nextPage, then starts the list's load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.WeShopMessageHistroyListView;

final class ChatMoreClickListener implements View.OnClickListener{
	private MessageAdapter adapter;
	
	ChatMoreClickListener(MessageAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v)
	{
		v.findViewById(R.id.progress).setVisibility(View.VISIBLE);
		WeShopMessageHistroyListView.nextPage(this.adapter.listView);
		
		new Thread(WeShopMessageHistroyListView.getLoadTask(this.adapter.listView)).start();
	}
}
