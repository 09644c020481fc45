/*
 * On click, builds a chat action addressed to the stored user id and runs MessageSendTask for it.
 * The task runs from the finish view's activity with 0 as its third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopFinishView;

public final class SendToUserClickListener implements View.OnClickListener {
    public SendToUserClickListener(WeShopFinishView view, long userId) {
        this.view = view;
        this.userId = userId;
    }

    private long userId;
    private WeShopFinishView view;

    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.type = ActionHelper.TYPE_CHAT;
        // The parameter begins with & and carries only toUID; for example, user 42 gives
        // &toUID=42.
        item.actionParam = new StringBuilder().append("&toUID=").append(this.userId)
                .toString();
        new MessageSendTask(WeShopFinishView.getActivity(this.view), item, 0, null, null,
                null).execute();
    }
}
