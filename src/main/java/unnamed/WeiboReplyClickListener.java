/*
 * On click, passes the updater's activity and the detail data's reply item to ActionHelper.open,
 * with null as its third argument.
 */
package unnamed;

import android.view.View;

/**
 * Runs a microblog's reply action.
 */
final class WeiboReplyClickListener implements View.OnClickListener {
    private WeiboDetailUpdater updater;

    WeiboReplyClickListener(WeiboDetailUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void onClick(View v) {
        ActionHelper.open(updater.activity, updater.detailData.replyItem, null);
    }
}
