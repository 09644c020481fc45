/*
 * Click handler that opens FileListActivity with the "isExtends" extra set to true. The activity
 * is started for a result with request code 3 on the action view's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.FileListActivity;
import cn.zhui.client2910072.view.ActionView;

public final class FilePickClickListener implements View.OnClickListener {
    private ActionView actionView;

    public FilePickClickListener(ActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(v.getContext(), FileListActivity.class);
        intent.putExtra("isExtends",true);
        ActionView.getActivity(actionView).startActivityForResult(intent, 3);
    }
}
