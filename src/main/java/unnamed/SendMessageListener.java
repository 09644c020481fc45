package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopMessageHistroyListView;

/**
 * The chat's send button: sends the input bar's text off the UI thread.
 */
public final class SendMessageListener implements View.OnClickListener {
    final WeShopMessageHistroyListView listView;

    public SendMessageListener(WeShopMessageHistroyListView listView) {
        this.listView = listView;
    }

    public final void onClick(View v) {
        // Each tap starts its own thread, so the network work stays off the UI thread.
        new Thread(new MessageHistoryLoader(this)).start();
    }
}
