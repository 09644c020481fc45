package unnamed;

import android.view.View;

/**
 * Runs a microblog's reply action.
 */
final class ReplyClickListener2 implements View.OnClickListener {
    private WeiboDetailUpdater updater;

    ReplyClickListener2(WeiboDetailUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void onClick(View v) {
        ActionHelper.open(updater.activity, updater.detailData.replyItem, null);
    }
}
