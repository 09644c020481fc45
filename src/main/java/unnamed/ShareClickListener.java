/*
 * Click handler that opens ShareActivity, passing the action item under "ActionItem" and the page
 * title under "Title". Both values are captured when the listener is constructed, so later changes
 * to the page info object are read only through that same reference.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.ShareActivity;
import cn.zhui.client2910072.view.ContentShowView;

public final class ShareClickListener implements View.OnClickListener {
    private ContentShowView view;
    private ActionItem action;
    private HtmlPageInfo info;

    public ShareClickListener(ContentShowView view, ActionItem action, HtmlPageInfo info) {
        this.view = view;
        this.action = action;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(view.context, ShareActivity.class);
        intent.putExtra("ActionItem", action);
        intent.putExtra("Title", info.title);
        view.context.startActivity(intent);
    }
}
