/*
 * Back button for the content view: it steps back in the view's history while more than one entry
 * remains, and otherwise finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.ContentShowView;

public final class BackClickListener implements View.OnClickListener {
    private ContentShowView view;

    public BackClickListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.historyback.size() > 1) {
            view.back();
        } else {
            view.context.finish();
        }

    }

}
