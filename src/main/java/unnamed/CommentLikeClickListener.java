/*
 * Despite its name, a tap opens a delete confirmation. OK starts CommentLikeTask on a new thread,
 * handing it this listener with the adapter, the comment and its row position. Cancel goes to
 * CommentDialogDismissListener with the adapter's list view.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.zhui.client2910072.R;

/**
 * Asks whether to delete the row's comment, and deletes it when confirmed.
 */
final class CommentLikeClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;
    final CommentItem item;
    final int position;

    CommentLikeClickListener(CommentListAdapter adapter, CommentItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(adapter.activity).setMessage(R.string.comment_delete_confirm)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The task runs off the calling thread and gets the adapter, item and
                        // position through this listener.
                        new Thread(new CommentLikeTask(CommentLikeClickListener.this)).start();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new CommentDialogDismissListener(adapter.listView)).show();
    }
}
